/*
 * Immutable holder of a label's kind, size, text and description, plus two shared SortComparator
 * instances created once per class.
 */
package text.layout;

import app.comparators.SortComparator;

public final class StyledLabel{
	public static final SortComparator PRIMARY=new SortComparator(10);
	public static final SortComparator SECONDARY=new SortComparator(11);
	public final int kind, size;
	public final String text, description;

	public StyledLabel(int kind, int size, String text, String description){
		this.kind=kind;
		this.size=size;
		this.text=text;
		this.description=description;
	}
}
