/*
 * Host stand-in for the app's native library "fb-lib" (libfb-lib.so), which the first commit
 * lacks. Utils and ActivitySignIn load it at class initialisation; without a library of that
 * name nothing that touches them can run on this machine. The real library hands out the Google
 * Sign-In web client id; that value is hidden and not written here: both functions answer an
 * empty string. Google Sign-In itself is a stand-in that answers "cancelled"
 * (stubs/lib/com/google/android/gms/auth/api/signin).
 *
 * Build: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux \
 *            -o <dir>/libfb-lib.so stubs/native/fb-lib.c
 * and put <dir> on java.library.path of the test JVM.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_garlato_snipbackai_activity_ActivitySignIn_getWebClientId(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL
Java_com_garlato_snipbackai_utils_Utils_getDefaultWebClientId(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "");
}
