// Stand-in for the Firebase push service: no server. It keeps the topic subscriptions of this
// process and completes each call's Task on the main looper, as the real service does.
package com.google.firebase.messaging;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final Set<String> topics = Collections.synchronizedSet(new TreeSet<>());

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        return complete(() -> topics.add(topic));
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return complete(() -> topics.remove(topic));
    }

    /** The topics this process is subscribed to. */
    public Set<String> getTopics() {
        return new TreeSet<>(topics);
    }

    private Task<Void> complete(Runnable change) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            change.run();
            source.setResult(null);
        });
        return source.getTask();
    }
}
