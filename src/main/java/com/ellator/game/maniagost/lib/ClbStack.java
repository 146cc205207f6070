package com.ellator.game.maniagost.lib;

/** A stack of at most the given number of items; topIndex is -1 when empty. */
public class ClbStack {
	public Object[] items;
	public int topIndex;

	public ClbStack(int size) {
		items = new Object[size];
		topIndex = -1;
	}

	public boolean Empty() {
		return topIndex < 0;
	}

	public int GetCount() {
		return topIndex + 1;
	}

	public void Push(Object item) {
		// There is no bound check, so a push past the size throws ArrayIndexOutOfBoundsException.
		items[++topIndex] = item;
	}

	/** The top item, taken off; null when empty. The slot keeps its reference. */
	public Object Pop() {
		return Empty() ? null : items[topIndex--];
	}

	/** The top item; null when empty. */
	public Object Peek() {
		return Empty() ? null : items[topIndex];
	}

	/** The item at index, counted from the bottom. */
	public Object PeekIndex(int index) {
		// index is not checked against topIndex. A slot above the top returns whatever it last
		// held.
		return items[index];
	}
}
