/*
 * Builds a closed outline of a rectangle from four corner treatments, clockwise from the top-right
 * corner. A first pass fills each CornerPath and its placement matrices. A second pass draws each
 * corner and joins its mapped end to the next corner's mapped start with a straight edge. Edges
 * that overlap a corner go into a separate path, which is unioned into the output at the end.
 * Every scratch path, matrix and array is a field reused on each call, so calls on one instance
 * must not overlap.
 */
package shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import app.api.ApiHelper;
import holder.ClipHolder;

import java.util.ArrayList;
import java.util.BitSet;

public final class ShapePathBuilder {
	public final CornerPath[] corners = new CornerPath[4];
	/**
	 * Translate to the anchor corner of the bounds after rotating by 90 times the next index, so
	 * corner 0 turns 90 degrees and corner 3 a full 360.
	 */
	public final Matrix[] cornerMatrices = new Matrix[4];
	/**
	 * Each edge starts at its corner's mapped end point and uses that corner's rotation.
	 */
	public final Matrix[] edgeMatrices = new Matrix[4];
	public final PointF tempPoint = new PointF();
	public final Path edgePath = new Path();
	public final Path interiorPath = new Path();
	/**
	 * One CornerPath shared by all four edges, so its geometry holds only until the next edge is
	 * set.
	 */
	public final CornerPath edgeShape = new CornerPath();
	public final float[] cornerPoints = new float[2];
	public final float[] nextCornerPoints = new float[2];
	/**
	 * Holds the current edge for the overlap test; intersectsCorner replaces its contents with the
	 * intersection.
	 */
	public final Path cornerPath = new Path();
	public final Path intersectPath = new Path();
	public final boolean interiorClipEnabled = true;

	public ShapePathBuilder() {
		for (int i = 0; i < 4; i++) {
			corners[i] = new CornerPath();
			cornerMatrices[i] = new Matrix();
			edgeMatrices[i] = new Matrix();
		}
	}

	/**
	 * pathOutput is rewound first, so earlier content is discarded. clipHolder may be null, in
	 * which case no clip data is recorded.
	 */
	public void buildPath(
			ShapeAppearance shapeAppearance,
			float interpolation,
			RectF bounds,
			ClipHolder clipHolder,
			Path pathOutput) {
		pathOutput.rewind();
		Path edgePath = this.edgePath;
		edgePath.rewind();
		Path interiorPath = this.interiorPath;
		interiorPath.rewind();
		interiorPath.addRect(bounds, Path.Direction.CW);

		// Set the corners and edges, and translate + rotate them into their final positions.
		for (int i = 0; i < 4; i++) {
			EdgeTreatment sizeTreatment = getSizeTreatmentForIndex(shapeAppearance, i);
			// The size treatment turns the bounds into a corner size, which the corner treatment
			// combines with interpolation to fill corners[i].
			float size = sizeTreatment.getEdgeSize(bounds);
			ApiHelper pathTreatment = getPathTreatmentForIndex(shapeAppearance, i);
			CornerPath sideCorner = corners[i];
			// The result is discarded; the call only throws NullPointerException when this corner
			// has no treatment.
			pathTreatment.getClass();
			pathTreatment.applyPosition(interpolation, size, sideCorner);

			// Build the matrices used for mapping paths of corners and edges.
			int nextIndex = (i + 1) % 4;
			float angle = 90 * nextIndex;
			Matrix cornerMatrix = cornerMatrices[i];
			cornerMatrix.reset();
			float x, y;
			// Anchors: 0 top-right, 1 bottom-right, 2 bottom-left, 3 top-left; index 0 reaches the
			// else branch and gets bounds.right and bounds.top.
			if (i == 1) {
				x = bounds.right;
				y = bounds.bottom;
			} else if (i == 2) {
				x = bounds.left;
				y = bounds.bottom;
			} else {
				x = i == 3 ? bounds.left : bounds.right;
				y = bounds.top;
			}
			tempPoint.set(x, y);
			cornerMatrix.setTranslate(tempPoint.x, tempPoint.y);
			cornerMatrix.preRotate(angle);
			float[] sideCorner2Points = cornerPoints;
			sideCorner2Points[0] = corners[i].endX;
			sideCorner2Points[1] = corners[i].endY;
			cornerMatrix.mapPoints(sideCorner2Points);
			Matrix edgeMatrix = edgeMatrices[i];
			edgeMatrix.reset();
			edgeMatrix.setTranslate(sideCorner2Points[0], sideCorner2Points[1]);
			edgeMatrix.preRotate(angle);
		}

		// Runs after every matrix is set, because each edge reads the next corner's start, and
		// corner 3's edge wraps round to corner 0.
		for (int i = 0; i < 4; i++) {
			// Draw the corners and edges in clockwise direction.

			// Draw the corners.
			float endX = corners[i].startX;
			float endY = corners[i].startY;
			float[] cornerPoint = cornerPoints;
			cornerPoint[0] = endX;
			cornerPoint[1] = endY;
			Matrix cornerMatrix = cornerMatrices[i];
			cornerMatrix.mapPoints(cornerPoint);
			// Only the first corner opens a contour; later corners join the previous edge with a
			// line, keeping a single contour.
			if (i == 0) {
				pathOutput.moveTo(cornerPoint[0], cornerPoint[1]);
			} else {
				pathOutput.lineTo(cornerPoint[0], cornerPoint[1]);
			}
			corners[i].appendTo(cornerMatrix, pathOutput);
			if (clipHolder != null) {
				CornerPath side = corners[i];
				Matrix sideMatrix = cornerMatrix;
				ClipData2 clipData = (ClipData2) clipHolder.data;
				BitSet clipMask = clipData.clipMask;
				// Corners use bits 0 to 3 and edges bits 4 to 7.
				clipMask.set(i, false);
				side.applyAngle(side.angle);
				// The matrix and operation list are copied because the builder rewrites both on
				// the next call.
				Matrix matrix = new Matrix(sideMatrix);
				ClipEdge clipOperation = new ClipEdge(new ArrayList(side.operations), matrix);
				clipData.cornerClips[i] = clipOperation;
			}

			// Draw the edges.
			int nextIndex = (i + 1) % 4;
			endX = corners[i].endX;
			endY = corners[i].endY;
			cornerPoint[0] = endX;
			cornerPoint[1] = endY;
			cornerMatrices[i].mapPoints(cornerPoint);
			float startX = corners[nextIndex].startX;
			float startY = corners[nextIndex].startY;
			float[] nextCornerPoint = nextCornerPoints;
			nextCornerPoint[0] = startX;
			nextCornerPoint[1] = startY;
			cornerMatrices[nextIndex].mapPoints(nextCornerPoint);
			float dx = cornerPoint[0] - nextCornerPoint[0];
			float dy = cornerPoint[1] - nextCornerPoint[1];
			// The distance between the two mapped points less 0.001, floored at zero: points (100,
			// 0) and (100, 50) give 49.999, while coinciding points give 0.
			float length = Math.max((float) Math.hypot(dx, dy) - 1e-3f, 0.0f);

			float x;
			float y;
			if (i == 1 || i == 3) {
				x = bounds.centerX();
				y = cornerPoint[0];
			} else {
				x = bounds.centerY();
				y = cornerPoint[1];
			}
			Math.abs(x - y);
			CornerPath side = edgeShape;
			side.setArc(0.0f, 270.0f, 0.0f);
			Object pathTreatment = getEdgeTreatmentForIndex(shapeAppearance, i);
			pathTreatment.getClass();

			// Edge i joins corner i to corner i+1, so edge 0 runs down the right side.
			side.setLine(length, 0.0f);
			Path edgeShapePath = this.cornerPath;
			edgeShapePath.reset();
			side.appendTo(edgeMatrices[i], edgeShapePath);
			boolean intersectsNextCorner = interiorClipEnabled;
			if (intersectsNextCorner
					&& (intersectsCorner(edgeShapePath, i) || intersectsCorner(edgeShapePath, nextIndex))) {
				Path cornerPathCopy = this.cornerPath;
				cornerPathCopy.op(cornerPathCopy, interiorPath, Path.Op.DIFFERENCE);

				cornerPoint[0] = side.startX;
				cornerPoint[1] = side.startY;
				edgeMatrices[i].mapPoints(cornerPoint);
				// An overlapping edge opens its own contour in edgePath at its mapped start
				// instead of extending pathOutput.
				edgePath.moveTo(cornerPoint[0], cornerPoint[1]);
				side.appendTo(edgeMatrices[i], edgePath);
			} else {
				side.appendTo(edgeMatrices[i], pathOutput);
			}
			if (clipHolder != null) {
				Matrix sideMatrix = edgeMatrices[i];
				ClipData2 clipData = (ClipData2) clipHolder.data;
				BitSet clipMask = clipData.clipMask;
				clipMask.set(i + 4, false);
				side.applyAngle(side.angle);
				Matrix matrix = new Matrix(sideMatrix);
				ClipEdge clipOperation = new ClipEdge(new ArrayList(side.operations), matrix);
				clipData.edgeClips[i] = clipOperation;
			}
		}
		pathOutput.close();

		// Merge the overlapping edge path into the output if it has any content.
		edgePath.close();
		if (!edgePath.isEmpty()) {
			pathOutput.op(edgePath, Path.Op.UNION);
		}
	}

	/**
	 * Draws the corner into intersectPath, then replaces edgeShapePath with its intersection with
	 * that corner, so the check changes the caller's path.
	 */
	public boolean intersectsCorner(Path edgeShapePath, int cornerIndex) {
		Path intersectPath = this.intersectPath;
		intersectPath.reset();
		CornerPath corner = corners[cornerIndex];
		Matrix cornerMatrix = cornerMatrices[cornerIndex];
		corner.appendTo(cornerMatrix, intersectPath);
		RectF bounds = new RectF();
		edgeShapePath.computeBounds(bounds, true);
		intersectPath.computeBounds(bounds, true);
		edgeShapePath.op(intersectPath, Path.Op.INTERSECT);
		edgeShapePath.computeBounds(bounds, true);
		// True when the intersection bounds are non-empty; even a 0.5 by 0.5 overlap counts.
		return !bounds.isEmpty() || bounds.width() > 1.0f && bounds.height() > 1.0f;
	}

	/**
	 * Corner indices follow buildPath's anchors: 0 top-right, 1 bottom-right, 2 bottom-left and
	 * 3 top-left. Any other index falls back to the top-right entry, as in the size lookup.
	 */
	private ApiHelper getPathTreatmentForIndex(ShapeAppearance shapeAppearance, int index) {
		switch (index) {
			case 1:
				return shapeAppearance.bottomRightTreatment;
			case 2:
				return shapeAppearance.bottomLeftTreatment;
			case 3:
				return shapeAppearance.topLeftTreatment;
			default:
				return shapeAppearance.topRightTreatment;
		}
	}

	/**
	 * Same index order and top-right fallback as the path treatment lookup.
	 */
	private EdgeTreatment getSizeTreatmentForIndex(
			ShapeAppearance shapeAppearance, int index) {
		switch (index) {
			case 1:
				return shapeAppearance.bottomRightSize;
			case 2:
				return shapeAppearance.bottomLeftSize;
			case 3:
				return shapeAppearance.topLeftSize;
			default:
				return shapeAppearance.topRightSize;
		}
	}

	private Object getEdgeTreatmentForIndex(
			ShapeAppearance shapeAppearance, int index) {
		switch (index) {
			case 1:
				return shapeAppearance.rightEdge;
			case 2:
				return shapeAppearance.bottomEdge;
			case 3:
				return shapeAppearance.leftEdge;
			default:
				return shapeAppearance.topEdge;
		}
	}
}
