package com.weldeno.jimustock.view.stockview;

/**
 * The point on a circle at an angle, as the canvas draws arcs: from 3 o'clock, clockwise, in degrees.
 */
class XChartCalc {
    private float posX;
    private float posY;

    void CalcArcEndPointXY(float cirX, float cirY, float radius, float cirAngle) {
        double radians = Math.toRadians(cirAngle);
        posX = cirX + (float) (radius * Math.cos(radians));
        posY = cirY + (float) (radius * Math.sin(radians));
    }

    float getPosX() {
        return posX;
    }

    float getPosY() {
        return posY;
    }
}
