/*
 * Pairs one ListItem with the ProgramAdapter that displays it.
 */
package lxy.liying.hdtvneu.adapter;

import lxy.liying.hdtvneu.task.ListItem;

public class ProgramItem {
	final ProgramAdapter owner;
	public ListItem program;

	ProgramItem(ProgramAdapter owner, ListItem program) {
		this.owner = owner;
		this.program = program;
	}
}
