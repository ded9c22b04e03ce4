package androidx.core.app;

/**
 * A JobIntentService that outlives the SecurityException some devices throw when the next work
 * item is dequeued after its job was stopped; the service then takes the queue as empty. It lives
 * in this package because dequeueWork is package-private.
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
