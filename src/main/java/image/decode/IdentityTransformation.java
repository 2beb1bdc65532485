/*
 * A shared singleton transformation that returns the given resource untouched, whatever the width
 * and height.
 */
package image.decode;

import com.bumptech.glide.f_2;

import h.s_2;

import j.l0_2;

import java.security.MessageDigest;

// Returns the resource unchanged.
public final class IdentityTransformation implements s_2 {

    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final l0_2 b(f_2 glide, l0_2 resource, int width, int height) {
        return resource;
    }

    /**
     * Writes nothing to the digest.
     */
    @Override
    public final void a(MessageDigest messageDigest) {

    }
}
