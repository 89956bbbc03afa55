/*
 * Implements a circular doubly linked list around a sentinel head node, and an enumerator that
 * walks it and tolerates removals made while walking. BaseList's three type arguments name the
 * element, the leaf list class and the leaf enumerator class. ARGS reads them back by reflection
 * from a subclass's declaration, so the name-style constructors (m_List_new, init) and
 * p_ObjectEnumerator can return or build leaf instances. An empty list is the head linked to
 * itself, and every add, remove, count and clear works through that sentinel. The numbered aliases
 * only delegate to p_AddLast or remove.
 */
package com.galdatix.perfecttree;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

/*
 * Stand-in for Monkey's list module (monkey.list), which the translator left out: one generic
 * list, node and enumerator. Each per-type name the code uses (Lists.java) is an empty subclass,
 * chained so that one instance fits every name of its element type; the factories return the
 * last class of the chain.
 */
class ListNode<T> {
	/**
	 * Next node; the last node's succ is the head, and a removed node keeps its old value here.
	 */
	ListNode<T> succ;
	/**
	 * Previous node; the first node's pred is the head, and a removed node keeps its old value.
	 */
	ListNode<T> pred;
	T data;

	/**
	 * Returns the node itself; no link or data is reset.
	 */
	public ListNode<T> init() {
		return this;
	}
}

// Bases of the HeadNode*.java classes.
class Node2 extends ListNode<Object> {}
class Node11 extends ListNode<Object> {}
class Node12 extends ListNode<Object> {}
class Node13 extends ListNode<Object> {}
class Node14 extends ListNode<Object> {}
class Node15 extends ListNode<Object> {}
class Node16 extends ListNode<Object> {}
class Node17 extends ListNode<Object> {}
class Node18 extends ListNode<Object> {}
class Node22 extends ListNode<Object> {}

/**
 * L and E are read back at run time through ARGS, so each subclass row must name concrete classes
 * that have no-argument constructors.
 */
class BaseList<T, L extends BaseList<T, L, E>, E extends BaseEnumerator<T>> {
	/** The classes a row gives its generic base: element, leaf, and (lists) enumerator leaf. */
	static final ClassValue<Class<?>[]> ARGS = new ClassValue<Class<?>[]>() {
		@Override
		protected Class<?>[] computeValue(Class<?> c) {
			// Climbs past the empty subclasses to the class whose superclass carries type
			// arguments; for TipList it moves to TutorialLessonList, stops at c_List17 and yields
			// [TutorialTip, TipList, TipEnumerator].
			while (!(c.getGenericSuperclass() instanceof ParameterizedType)) {
				c = c.getSuperclass();
			}
			Type[] a = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments();
			Class<?>[] r = new Class<?>[a.length];
			for (int i = 0; i < a.length; i++) {
				// A parameterized argument such as BaseEnumerator<DeltaTime> is reduced to its raw
				// class.
				r[i] = (Class<?>) (a[i] instanceof ParameterizedType ? ((ParameterizedType) a[i]).getRawType() : a[i]);
			}
			return r;
		}
	};

	/**
	 * Any reflective failure surfaces as an unchecked IllegalStateException wrapping the cause.
	 */
	static Object make(Class<?> c) {
		try {
			return c.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** o itself if it is already of the leaf class, else a new empty leaf. */
	@SuppressWarnings("unchecked")
	static <L> L leaf(Object o) {
		// Index 1 is the leaf class: a new c_M3FrameDataList is replaced by a new empty
		// FrameDataList, while a FrameDataList comes back as is. Elements in a replaced instance
		// are not carried over.
		Class<?> l = ARGS.get(o.getClass())[1];
		return (L) (l.isInstance(o) ? o : make(l));
	}

	/**
	 * Sentinel whose data stays null: head.succ is the first element and head.pred the last.
	 * Enumerators hold this same node.
	 */
	final ListNode<T> head = new ListNode<T>();

	/**
	 * Links the sentinel to itself; every walk ends on returning to head.
	 */
	BaseList() {
		head.succ = head;
		head.pred = head;
	}

	/**
	 * Each of these three returns leaf(this), so calling one on a leaf list keeps its contents.
	 */
	public final L m_List_new() { return leaf(this); }
	public final L m_StringList_new2() { return leaf(this); }
	public final L init() { return leaf(this); }

	@SuppressWarnings("unchecked")
	public final E p_ObjectEnumerator() {
		// Index 2 of ARGS is the enumerator leaf. It shares this head and starts on the first
		// element, or on head when the list is empty, where p_HasNext is at once false.
		E e = (E) make(ARGS.get(getClass())[2]);
		e.head = head;
		e.curr = head.succ;
		return e;
	}

	public final E objectEnumerator() { return p_ObjectEnumerator(); }

	/**
	 * Inserts between two adjacent nodes and rewires both neighbours; every caller passes head and
	 * one of its neighbours.
	 */
	private ListNode<T> link(ListNode<T> succ, ListNode<T> pred, T data) {
		ListNode<T> n = new ListNode<T>();
		n.succ = succ;
		n.pred = pred;
		n.data = data;
		succ.pred = n;
		pred.succ = n;
		return n;
	}

	/** Unlinks n; n keeps its own links, so an enumerator standing on it can step on. */
	private static <T> void unlink(ListNode<T> n) {
		n.succ.pred = n.pred;
		n.pred.succ = n.succ;
	}

	/**
	 * Inserting between the last node and head appends; addFirst swaps the roles to prepend. Both
	 * return the new node.
	 */
	public final ListNode<T> p_AddLast(T d) { return link(head, head.pred, d); }
	public final ListNode<T> addFirst(T d) { return link(head.succ, head, d); }
	public final ListNode<T> addLast(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast3(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast4(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast5(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast6(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast7(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast8(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast9(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast10(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast11(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast12(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast13(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast15(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast16(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast17(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast18(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast19(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast20(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast22(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast23(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast24(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast26(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast27(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast28(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast30(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast31(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast33(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast34(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast35(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast36(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast38(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast39(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast40(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast41(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast42(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast44(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast45(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast49(T d) { return p_AddLast(d); }
	public final ListNode<T> p_AddLast50(T d) { return p_AddLast(d); }

	/** Removes every element equal to d. */
	public final int remove(T d) {
		// Stepping n.succ after unlink(n) still works because the removed node keeps its links.
		// Every duplicate is removed, and a null d removes null entries.
		for (ListNode<T> n = head.succ; n != head; n = n.succ) {
			if (Objects.equals(n.data, d)) {
				unlink(n);
			}
		}
		// The result is 0 whether or not anything was removed.
		return 0;
	}

	public final int p_Remove2(T d) { return remove(d); }
	public final int p_Remove4(T d) { return remove(d); }
	public final int p_Remove5(T d) { return remove(d); }
	public final int p_Remove6(T d) { return remove(d); }
	public final int p_Remove7(T d) { return remove(d); }
	public final int remove8(T d) { return remove(d); }
	public final int p_Remove9(T d) { return remove(d); }
	public final int p_Remove11(T d) { return remove(d); }
	public final int p_Remove12(T d) { return remove(d); }
	public final int p_Remove13(T d) { return remove(d); }
	public final int p_Remove14(T d) { return remove(d); }
	public final int remove15(T d) { return remove(d); }
	public final int p_Remove16(T d) { return remove(d); }

	/**
	 * Walks the whole ring, so the cost grows with the length.
	 */
	public final int p_Count() {
		int c = 0;
		for (ListNode<T> n = head.succ; n != head; n = n.succ) {
			c++;
		}
		return c;
	}

	public final int count() { return p_Count(); }

	/**
	 * Only the sentinel is reset; the old nodes keep their links among themselves.
	 */
	public final int p_Clear() {
		head.succ = head;
		head.pred = head;
		return 0;
	}

	public final int clear() { return p_Clear(); }

	/* On an empty list these give the head's data, null, as Monkey's release build does. */
	public final T p_First() { return head.succ.data; }
	public final T first() { return head.succ.data; }
	public final T p_Last() { return head.pred.data; }

	public final T p_RemoveFirst() {
		T d = head.succ.data;
		// On an empty list head.succ is head, and unlinking it leaves both links on itself, so the
		// call returns null and changes nothing.
		unlink(head.succ);
		return d;
	}
}

/**
 * curr is the next node to hand out; head and curr are set by BaseList.p_ObjectEnumerator.
 */
class BaseEnumerator<T> {
	ListNode<T> head;
	ListNode<T> curr;

	/** Steps past nodes removed since the last call, as Monkey's enumerator does. */
	public final boolean p_HasNext() {
		// A removed node's successor no longer points back to it, so the loop steps on to a node
		// still in the ring. With A, B, C and curr on B, removing B sets C.pred to A, so curr
		// moves to C. head always passes the test.
		while (curr.succ.pred != curr) {
			curr = curr.succ;
		}
		return curr != head;
	}

	/**
	 * Expects p_HasNext to have returned true; called on head it returns null and moves to the
	 * first element.
	 */
	public final T p_NextObject() {
		T d = curr.data;
		curr = curr.succ;
		return d;
	}

	public final boolean hasNext() { return p_HasNext(); }
	public final T nextObject() { return p_NextObject(); }
}
