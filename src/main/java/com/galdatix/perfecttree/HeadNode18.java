/*
 * Sentinel list head: init points succ and pred at itself, an empty ring.
 */
package com.galdatix.perfecttree;

class HeadNode18 extends Node22
{
    public final HeadNode18 init() {
        super.init();
        this.succ = this;
        this.pred = this;
        return this;
    }
}
