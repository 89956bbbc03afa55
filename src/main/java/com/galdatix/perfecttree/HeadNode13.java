/*
 * Sentinel list head: init points succ and pred at itself, an empty ring.
 */
package com.galdatix.perfecttree;

class HeadNode13 extends Node14
{
    public final HeadNode13 init() {
        super.init();
        this.succ = this;
        this.pred = this;
        return this;
    }
}
