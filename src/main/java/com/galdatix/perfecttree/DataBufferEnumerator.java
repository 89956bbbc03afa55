/*
 * Walks a DataBufferStack's data array from index 0, one element per nextObject call; hasNext
 * checks the stack's current length, so init(stack) must run first.
 */
package com.galdatix.perfecttree;

class DataBufferEnumerator
{
    DataBufferStack stack;
    int index;

    public DataBufferEnumerator() {
        this.stack = null;
        this.index = 0;
    }

    public final DataBufferEnumerator init(final DataBufferStack stack) {
        this.stack = stack;
        return this;
    }

    public final DataBufferEnumerator init() {
        return this;
    }

    public final boolean hasNext() {
        return this.index < this.stack.length();
    }

    public final DataBuffer nextObject() {
        return this.stack.data[this.index++];
    }
}
