package com.galdatix.perfecttree;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/*
 * Stand-in for Monkey's map module (monkey.map), which the translator left out: a sorted map
 * (keys in Monkey's order: strings by character code, ints by value) and the names the code uses.
 */
class BaseMap<K, V> {
	final TreeMap<K, V> map = new TreeMap<K, V>();

	public final boolean p_Contains(K k) { return map.containsKey(k); }
	public final V p_Get2(K k) { return map.get(k); }
	/** Sets the value of k; true if k was new. */
	public final boolean p_Set2(K k, V v) { return map.put(k, v) == null; }
	public final boolean p_Insert(K k, V v) { return p_Set2(k, v); }
}

class c_StringMap extends BaseMap<String, c_TMyFont> {
	public final c_StringMap m_StringMap_new() { return this; }
	public final c_NodeEnumerator p_ObjectEnumerator() { return new c_NodeEnumerator(map.entrySet().iterator()); }
}

class c_StringMap3 extends BaseMap<String, c_TAngelFont> {
	public final c_StringMap3 m_StringMap_new() { return this; }
}

class c_IntMap extends BaseMap<Integer, c_DisplayMode> {
	public final c_IntMap m_IntMap_new() { return this; }
}

class c_Node19 {
	final Map.Entry<String, c_TMyFont> entry;

	c_Node19(Map.Entry<String, c_TMyFont> entry) { this.entry = entry; }

	public final c_TMyFont p_Value() { return entry.getValue(); }
}

class c_NodeEnumerator {
	final Iterator<Map.Entry<String, c_TMyFont>> it;

	c_NodeEnumerator(Iterator<Map.Entry<String, c_TMyFont>> it) { this.it = it; }

	public final boolean p_HasNext() { return it.hasNext(); }
	public final c_Node19 p_NextObject() { return new c_Node19(it.next()); }
}
