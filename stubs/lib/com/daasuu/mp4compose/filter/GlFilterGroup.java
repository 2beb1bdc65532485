package com.daasuu.mp4compose.filter;

import java.util.Arrays;
import java.util.List;

/** Stand-in for Mp4Composer's GlFilterGroup (the library is not served): filters applied in order. */
public class GlFilterGroup extends GlFilter {
    public final List<GlFilter> filters;

    public GlFilterGroup(GlFilter... filters) {
        this.filters = Arrays.asList(filters);
    }
}
