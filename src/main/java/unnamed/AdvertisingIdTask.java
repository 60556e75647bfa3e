/*
 * Fetches an advertising ID on a background task and writes it into an AdIdentifierMessage
 * builder, always under the lock of the shared messageBuilder. The ID comes from one of two
 * sources: a static method invoked by reflection with config.context, or an AdIdClient taken from
 * config, possibly after waiting for it to become ready. Config flags choose the path:
 * forceReflection hands control to the base task, useAdIdClient selects the client, and call()
 * simply runs doInBackground.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class AdvertisingIdTask extends AsyncAdTask {

    public AdvertisingIdTask(AdTaskConfig config,
                             String className,
                             String methodName,
                             AdIdentifierMessage.Builder adIdMessageProtoBuilder,
                             int initParamCount) {
        super(config, className, methodName, adIdMessageProtoBuilder, initParamCount, 24);
    }

    @Override
    public final void fetchAdIdReflectively() throws IllegalAccessException, InvocationTargetException {

        // When useAdIdClient is set, the client path runs instead and targetMethod is not invoked
        // on this call.
        if (config.useAdIdClient) {
            fetchAdvertisingInfo();
        } else {
            synchronized (messageBuilder) {
                // targetMethod is invoked with a null receiver, so it must be static. Its result
                // must be a String or the cast throws ClassCastException, and invocation errors
                // propagate to the caller.
                messageBuilder.setAdId((String) targetMethod.invoke(null, config.context));
            }
        }
    }

    public final void fetchAdvertisingInfo() {
        AdIdClient client = null;
        // With adIdClientEnabled off, client stays null and the method returns without touching
        // the builder.
        if (this.config.adIdClientEnabled) {
            if (this.config.adIdClient != null) {
                client = this.config.adIdClient;
            } else {
                Future future = this.config.adIdClientFuture;
                if (future != null) {
                    try {
                        // 최대 2초 동안 클라이언트 준비를 기다림
                        future.get(2000, TimeUnit.MILLISECONDS);
                        // Clearing the future after a successful wait means later calls skip the
                        // wait and read config.adIdClient directly.
                        this.config.adIdClientFuture = null;
                    } catch (InterruptedException | ExecutionException | CancellationException ex) {
                    } catch (TimeoutException ex) {
                        // On timeout the future is cancelled with interruption but left in config.
                        // Interrupt, execution and cancellation failures are ignored, and the
                        // future is kept.
                        this.config.adIdClientFuture.cancel(true);
                    }
                }
                // config.adIdClient is read again after the wait; if it is still null, nothing is
                // written.
                client = this.config.adIdClient;
            }
        }
        if (client == null) {
            return;
        }
        try {
            // An IOException from getInfo is swallowed, leaving the builder as it was.
            AdIdClient.Info info = client.getInfo();
            // A null result from convert leaves the builder untouched, including the tracking
            // flag.
            String adId = AdIdExtractor.convert(info.id);
            if (adId == null) {
                return;
            }
            synchronized (this.messageBuilder) {
                this.messageBuilder.setAdId(adId);
                this.messageBuilder.setLimitAdTracking(info.limitAdTracking);
                AdIdentifierMessage.IdentifierType identifierType = AdIdentifierMessage.IdentifierType.DEVICE_IDENTIFIER_ANDROID_AD_ID;
                // setIdentifierType writes straight into messageBuilder.message instead of going
                // through a builder setter, so a builder already marked built is first made
                // mutable via ensureMutable and its flag cleared.
                if (this.messageBuilder.built) {
                    this.messageBuilder.ensureMutable();
                    this.messageBuilder.built = false;
                }
                AdIdentifierMessage.setIdentifierType((AdIdentifierMessage) this.messageBuilder.message, identifierType);
            }
        } catch (IOException ex) {
        }
    }

    @Override
    public final Void doInBackground() {
        // With forceReflection set, the base class's doInBackground runs instead, and
        // useAdIdClient is not consulted here.
        if (config.forceReflection) {
            super.doInBackground();
            return null;
        }
        if (config.useAdIdClient) {
            fetchAdvertisingInfo();
        }
        return null;
    }

    @Override
    public final Object call() {
        return doInBackground();
    }
}
