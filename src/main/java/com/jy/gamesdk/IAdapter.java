/*
 * Contract for adapters; SDKMainEntity calls Init on each one it registers.
 */
package com.jy.gamesdk;

public interface IAdapter {
    void Init();
}
