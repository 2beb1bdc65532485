package com.daasuu.mp4compose;

/** Stand-in for Mp4Composer's FillMode (the library is not served): how the picture fills the output size. */
public enum FillMode {
    PRESERVE_ASPECT_FIT,
    PRESERVE_ASPECT_CROP
}
