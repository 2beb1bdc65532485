package com.daasuu.mp4compose.filter;

/** Stand-in for Mp4Composer's GlFilter (the library is not served): a filter drawn over each frame. */
public class GlFilter {
}
