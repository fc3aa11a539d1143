/*
 * Pairs one ListItem with the ProgramReviewAdapter that displays it.
 */
package lxy.liying.hdtvneu.adapter;

import lxy.liying.hdtvneu.task.ListItem;

public class ProgramReviewItem {
	final ProgramReviewAdapter owner;
	public ListItem program;

	ProgramReviewItem(ProgramReviewAdapter owner, ListItem program) {
		this.owner = owner;
		this.program = program;
	}
}
