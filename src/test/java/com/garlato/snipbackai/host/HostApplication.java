package com.garlato.snipbackai.host;

/**
 * The application of every Robolectric test (robolectric.properties), as a device runs it: the app
 * declares no Application class of its own, so this is android.app.Application plus one host fact.
 * On a device Retrofit hands each answer of an enqueued call to the main thread; on the JVM it
 * would pick its plain-Java platform and answer on OkHttp's threads, where the app's callbacks
 * that touch views (a dialog hidden in onResponse) fail. Retrofit picks its platform once, from
 * the VM's name, when its Platform class loads: it loads here, before any test code, under the
 * name a device reports, and the name is put back at once. (AppScreens does the same before each
 * screen test, but Retrofit keeps the platform of the first test of the run that loads it, e.g. a
 * REST test's: only the application, made before every test, comes first in every order.)
 */
public class HostApplication extends android.app.Application {
    @Override
    public void onCreate() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, getClass().getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        super.onCreate();
    }
}
