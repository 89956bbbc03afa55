/*
 * Sentinel list head: init points succ and pred at itself, an empty ring.
 */
package com.galdatix.perfecttree;

class HeadNode11 extends Node12
{
    public final HeadNode11 init() {
        super.init();
        this.succ = this;
        this.pred = this;
        return this;
    }
}
