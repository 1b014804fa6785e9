package app;

import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

/**
 * Data-binding mapper of a module that brings no layouts and no variables of its own.
 */
public class ModuleBinder extends DataBinderMapperImpl {
}
