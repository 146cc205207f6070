package com.ellator.game.maniagost.canvas;

import com.ellator.game.maniagost.lib.ClbCanvas;

/**
 * The mode canvas that Applet.initGameMain keeps in canvas_mode; no screen id makes it, so it
 * keeps ClbCanvas's behaviour.
 */
public class Canvas_Mode extends ClbCanvas
{
}
