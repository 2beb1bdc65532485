/*
 * Shows a chosen image in UpdateProfileFragment's profile image view and then marks the fragment
 * as loaded, as a coroutine body run by whoever launches it. create copies the captured fragment
 * and URI into each new instance.
 */
package app.ui2;

import android.net.Uri;

import com.google.android.material.imageview.ShapeableImageView;

import app.binding.LayoutProfileBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ProfileImageLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UpdateProfileFragment this$0;
    public final Uri $uri;

    public ProfileImageLoadTask(UpdateProfileFragment updateProfileFragment, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.this$0 = updateProfileFragment;
        this.$uri = uri;
    }

    @Override
    public final Continuation create(Object result, Continuation continuation) {
        return new ProfileImageLoadTask(this.this$0, this.$uri, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // invoke makes a copy bound to the given continuation and runs its body at once. The body
        // never suspends, so it completes within this call.
        ProfileImageLoadTask profileImageLoadTask = (ProfileImageLoadTask) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        profileImageLoadTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        UpdateProfileFragment updateProfileFragment = this.this$0;
        LayoutProfileBinding screenMainBinding = updateProfileFragment.binding;
        // binding is late-initialised. If it is still unset, the task throws before loaded
        // changes.
        if (screenMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ShapeableImageView) screenMainBinding.ivUserProfileImage).setImageURI(this.$uri);
        // loaded becomes true only after the image has been set.
        updateProfileFragment.loaded = true;
        return Unit.INSTANCE;
    }
}
