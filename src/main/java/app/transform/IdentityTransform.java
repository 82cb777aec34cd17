/*
 * A transformation that returns the given resource unchanged, ignoring the context and target
 * size, and adds nothing to the digest.
 */
package app.transform;

import android.content.Context;

import java.security.MessageDigest;

import app.load.ResourceTransformation;

import app.resource.LoadedResource;

public final class IdentityTransform<T> implements ResourceTransformation<T> {

    /**
     * One shared instance serves every resource type, since the class holds no state.
     */
    public static final ResourceTransformation<?> IDENTITY = new IdentityTransform<>();

    @Override
    public LoadedResource<T> transform(Context context, LoadedResource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Do nothing.
    }

}
