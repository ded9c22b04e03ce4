package androidx.core.app;

/**
 * A JobIntentService that survives a known platform fault: from Android 8 on, taking the next work
 * item of a job that the system has already finished can throw SecurityException. Such an item is
 * dropped, which ends the work as if the queue were empty. It lives in this package because
 * dequeueWork is package-private.
 */
public abstract class AndroidSafeJobIntentService extends JobIntentService {

    @Override
    GenericWorkItem dequeueWork() {
        try {
            return super.dequeueWork();
        } catch (SecurityException e) {
            return null;
        }
    }
}
