/*
 * Implements a growable stack over an array whose runtime element class comes from BaseList.ARGS,
 * so p_ToArray returns a typed array. m_length counts used slots, and slots at or past it are kept
 * null. The name-style constructors return the leaf class through BaseList.leaf, as lists do, and
 * the numbered push names delegate to p_Push.
 */
package com.galdatix.perfecttree;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Objects;

/*
 * Stand-in for Monkey's stack module (monkey.stack), which the translator left out: one generic
 * stack over a typed array, and the per-type names the code uses, chained as in Lists.java.
 */
class BaseStack<T, L extends BaseStack<T, L>> {
	/** Set by Globals for each Monkey stack class; popped slots here are cleared to null instead. */
	static Object m_NIL;

	T[] data;
	int m_length;

	@SuppressWarnings("unchecked")
	BaseStack() {
		// Starts as a zero-length array, so the first push allocates.
		data = (T[]) Array.newInstance(BaseList.ARGS.get(getClass())[0], 0);
	}

	public final L m_Stack_new() { return BaseList.leaf(this); }
	public final L m_StringStack_new2() { return BaseList.leaf(this); }
	public final L init() { return BaseList.leaf(this); }

	public final int p_Push(T v) {
		if (m_length == data.length) {
			// Capacity grows as length * 2 + 10: 0, 10, 30, 70.
			data = Arrays.copyOf(data, m_length * 2 + 10);
		}
		data[m_length++] = v;
		return 0;
	}

	public final int push(T v) { return p_Push(v); }
	public final int p_Push7(T v) { return p_Push(v); }
	public final int p_Push19(T v) { return p_Push(v); }
	public final int p_Push22(T v) { return p_Push(v); }
	public final int p_Push25(T v) { return p_Push(v); }

	public final T p_Pop() {
		// The stack must not be empty; at length 0 the index -1 throws
		// ArrayIndexOutOfBoundsException.
		T v = data[--m_length];
		data[m_length] = null;
		return v;
	}

	public final T pop() { return p_Pop(); }
	public final int p_Length2() { return m_length; }
	public final int length() { return m_length; }
	/**
	 * Reads the array directly; elements lie at 0 to m_length - 1.
	 */
	public final T p_Get(int i) { return data[i]; }
	public final boolean p_IsEmpty() { return m_length == 0; }
	public final T[] p_ToArray() { return Arrays.copyOf(data, m_length); }

	public final int p_Clear() {
		Arrays.fill(data, 0, m_length, null);
		m_length = 0;
		return 0;
	}

	public final int clear() { return p_Clear(); }

	public final boolean p_Contains3(T v) {
		for (int i = 0; i < m_length; i++) {
			if (Objects.equals(data[i], v)) {
				return true;
			}
		}
		return false;
	}

	/** Removes every element equal to v, keeping the order of the rest. */
	public final int p_RemoveEach8(T v) {
		// Compacts in place: removing a from [a, b, a, c] copies b and c to slots 0 and 1, nulls
		// slots 2 and 3 and sets the length to 2.
		int j = 0;
		for (int i = 0; i < m_length; i++) {
			if (!Objects.equals(data[i], v)) {
				data[j++] = data[i];
			}
		}
		Arrays.fill(data, j, m_length, null);
		m_length = j;
		return 0;
	}
}

class c_Stack extends BaseStack<c_DisplayMode, c_Stack> {}
class c_Stack2 extends BaseStack<Object, c_Stack2> {}
/**
 * String elements with leaf StringStack, so factories on a c_Stack3 or c_StringStack give a new
 * StringStack.
 */
class c_Stack3 extends BaseStack<String, StringStack> {
	/**
	 * Joins only the used slots; a null element appears as "null".
	 */
	public final String p_Join(String sep) { return String.join(sep, Arrays.copyOf(data, m_length)); }
	public final String join(String sep) { return p_Join(sep); }
}
class c_StringStack extends c_Stack3 {}
class StringStack extends c_StringStack {}
class c_Stack4 extends BaseStack<Object, c_Stack4> {}
class c_Stack5 extends BaseStack<PlateParticle, PlateParticleStack> {}
class PlateParticleStack extends c_Stack5 {}
class c_Stack6 extends BaseStack<Particle, ParticleStack> {}
class ParticleStack extends c_Stack6 {}
class c_Stack7 extends BaseStack<c_IAsyncEventSource, c_Stack7> {}
class c_Stack8 extends BaseStack<c_TSnow, SnowStack> {}
class SnowStack extends c_Stack8 {}
class c_Stack9 extends BaseStack<c_TScoreParticle, ScoreParticleStack> {}
class ScoreParticleStack extends c_Stack9 {}
class DataBufferStack extends BaseStack<DataBuffer, DataBufferStack> {}
class ProductStack extends BaseStack<Product, ProductStack> {}
