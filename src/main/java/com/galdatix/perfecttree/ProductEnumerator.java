/*
 * Walks a ProductStack's data array from index 0, one element per nextObject call; hasNext checks
 * the stack's current length, so init(stack) must run first.
 */
package com.galdatix.perfecttree;

class ProductEnumerator
{
    ProductStack stack;
    int index;

    public ProductEnumerator() {
        this.stack = null;
        this.index = 0;
    }

    public final ProductEnumerator init(final ProductStack stack) {
        this.stack = stack;
        return this;
    }

    public final ProductEnumerator init() {
        return this;
    }

    public final boolean hasNext() {
        return this.index < this.stack.length();
    }

    public final Product nextObject() {
        return this.stack.data[this.index++];
    }
}
