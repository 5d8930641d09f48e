/*
 * Gives graph objects what they need from the view that draws them: its pixel size, visible graph
 * window, theme, and mapping of Cartesian and polar points to pixels.
 */
package com.calculator.tool.fx350ex.graph;

import app.graph.compat.XmlNode;

public interface GraphSurface {

    int getHeight();

    int getWidth();

    double getMaxX();

    double getMaxY();

    double getMinX();

    double getMinY();

    XmlNode getTheme();

    void setWindow(double xMin, double yMin, double xMax, double yMax, double xScale, double yScale);

    int polarToScreenX(double theta, double r);

    int polarToScreenY(double theta, double r);

    int xToScreen(double x);

    int yToScreen(double y);

}
