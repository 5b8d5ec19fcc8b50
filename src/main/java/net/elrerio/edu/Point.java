package net.elrerio.edu;

/**
 * One touched point: x and y in view pixels, and v its colour (quadro) or its weight (the tracing
 * games).
 */
public class Point {
	float x, y;
	int v;

	@Override
	public String toString() {
		return x + ", " + y;
	}
}
