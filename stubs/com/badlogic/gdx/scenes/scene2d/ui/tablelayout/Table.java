/*
 * Stand-in for the old (0.9-era) libGDX scene2d API that this game is written against and that no
 * registry serves any more; written from the game's own calls. Drawing is handed to libGDX 1.12.1.
 */
package com.badlogic.gdx.scenes.scene2d.ui.tablelayout;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

/**
 * Lays its actors out in rows from the top down, each row's cells from the left, over its
 * background. A cell is as wide and high as set, else as its actor, plus its space above and below;
 * the actor keeps its size and is placed in the cell by the cell's alignment. The table's preferred
 * height is the height of its rows.
 */
public class Table extends WidgetGroup {
	private final Cell defaults = new Cell(null, 0);
	private final Array<Cell> cells = new Array<Cell>();
	private NinePatch background;
	private int row;
	private float prefHeight;

	public Cell defaults() {
		return defaults;
	}

	public Cell add(Actor actor) {
		Cell cell = new Cell(actor, row);
		cell.align = defaults.align;
		cell.width = defaults.width;
		cell.height = defaults.height;
		cell.spaceTop = defaults.spaceTop;
		cell.spaceBottom = defaults.spaceBottom;
		cells.add(cell);
		addActor(actor);
		invalidate();
		return cell;
	}

	/** Starts a new row for the cells added after this. */
	public void row() {
		row++;
	}

	public void setBackground(NinePatch background) {
		this.background = background;
	}

	@Override
	public float getPrefHeight() {
		layout();
		return prefHeight;
	}

	private void layout() {
		if (!needsLayout) return;
		needsLayout = false;
		float[] rowHeights = new float[row + 1];
		for (Cell cell : cells) {
			rowHeights[cell.row] = Math.max(rowHeights[cell.row], cell.spaceTop + cell.height() + cell.spaceBottom);
		}
		prefHeight = 0;
		for (float rowHeight : rowHeights) {
			prefHeight += rowHeight;
		}
		height = prefHeight;
		float top = prefHeight, cellX = 0;
		for (int i = 0; i < cells.size; i++) {
			Cell cell = cells.get(i);
			if (i > 0 && cell.row != cells.get(i - 1).row) {
				top -= rowHeights[cells.get(i - 1).row];
				cellX = 0;
			}
			Actor actor = cell.actor;
			float cellY = top - cell.spaceTop - cell.height();
			actor.x = cellX + align(cell.align, Align.left, Align.right, cell.width() - actor.width);
			actor.y = cellY + align(cell.align, Align.bottom, Align.top, cell.height() - actor.height);
			cellX += cell.width();
		}
	}

	/** The offset of an actor in a cell with the given room to spare along one axis. */
	private static float align(int align, int start, int end, float room) {
		if ((align & start) != 0) return 0;
		if ((align & end) != 0) return room;
		return room / 2;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		layout();
		if (background != null) {
			batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
			background.draw(batch, x, y, width, height);
		}
		super.draw(batch, parentAlpha);
	}

	/** One actor's place in the table; each setter returns the cell so calls can be chained. */
	public static class Cell {
		private final Actor actor;
		private final int row;
		private int align = Align.center;
		private float width = -1, height = -1, spaceTop, spaceBottom;

		private Cell(Actor actor, int row) {
			this.actor = actor;
			this.row = row;
		}

		public Cell align(int align) {
			this.align = align;
			return this;
		}

		public Cell center() {
			return align(Align.center);
		}

		public Cell width(float width) {
			this.width = width;
			return this;
		}

		public Cell height(float height) {
			this.height = height;
			return this;
		}

		public Cell spaceTop(float spaceTop) {
			this.spaceTop = spaceTop;
			return this;
		}

		public Cell spaceBottom(float spaceBottom) {
			this.spaceBottom = spaceBottom;
			return this;
		}

		private float width() {
			return width < 0 ? actor.width : width;
		}

		private float height() {
			return height < 0 ? actor.height : height;
		}
	}
}
