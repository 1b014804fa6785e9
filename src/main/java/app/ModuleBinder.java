package app;

import e.l.g0.b.c;

/**
 * Data-binding mapper of a module that brings no layouts and no variables of its own.
 */
public class ModuleBinder extends c {
}
