/*
 * Runnable that applies one enable or disable request for a named event source and then reports
 * completion through injectCompleteHostCommand. Each source keeps a reference count on its
 * listener object: tilt, shake, heading and rotation on the shared AccelListener, location on
 * LocListener, and network on NetworkListener. Registration happens only on the 0→1 transition and
 * release only on 1→0. A disable at count zero is ignored, so no count goes negative, and an
 * unknown service name skips every branch.
 */
package com.velrolia.android.sdk;

import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.List;

public final class AditionView$AditionViewHandler$1 implements Runnable {

	public final AditionView.AditionViewHandler handler;
	public final boolean enabled;
	public final String serviceName;

	public AditionView$AditionViewHandler$1(AditionView.AditionViewHandler aditionViewHandler, boolean enabled, String serviceName) {
		this.handler = aditionViewHandler;
		this.enabled = enabled;
		this.serviceName = serviceName;
	}

	@Override
	public final void run() {
		String regStr = enabled ? "Registered" : "Unregistered";
		String.format("[adview:%d] %s %s event listener", handler.aditionView.getAditionViewID(), regStr, serviceName);

		if (serviceName.equals("tiltChange")) {
			AccelListener accelListener = this.handler.aditionView.accelListener;
			// Only register the tilt listener if enabled
			if (enabled) {
				// Only the first tilt subscriber starts the listener; later ones just add to the
				// count. For example, two enables then one disable leave it running with count 1.
				if (accelListener.registeredTiltListeners == 0) {
					accelListener.start();
				}
				accelListener.registeredTiltListeners++;
			} else if (accelListener.registeredTiltListeners > 0) {
				accelListener.registeredTiltListeners--;
				if (accelListener.registeredTiltListeners == 0) {
					accelListener.stop();
				}
			}
		} else if (serviceName.equals("shake")) {
			AccelListener accelListener = this.handler.aditionView.accelListener;
			// Only register the shake listener if enabled
			if (enabled) {
				if (accelListener.registeredShakeListeners == 0) {
					// While any shake subscriber exists the sensor delay is the faster game rate;
					// when the last one leaves, the normal rate is restored.
					accelListener.mSensorDelay = SensorManager.SENSOR_DELAY_GAME;
					// Restart running sensors with the new delay
					if (accelListener.registeredTiltListeners > 0 || accelListener.registeredShakeListeners > 0) {
						// The shake count is still zero here, so this restart happens only when
						// tilt listeners are already running; the start() that follows is called
						// in both cases.
						accelListener.stop();
						accelListener.start();
					}
					accelListener.start();
				}
				accelListener.registeredShakeListeners++;
			} else if (accelListener.registeredShakeListeners > 0) {
				accelListener.registeredShakeListeners--;
				if (accelListener.registeredShakeListeners == 0) {
					accelListener.mSensorDelay = SensorManager.SENSOR_DELAY_NORMAL;
					// The shake count has just reached zero, so this tests only for remaining tilt
					// listeners: if any exist, the sensors restart at the normal delay, otherwise
					// they stop.
					if (accelListener.registeredTiltListeners > 0 || accelListener.registeredShakeListeners > 0) {
						accelListener.stop();
						accelListener.start();
					} else {
						accelListener.stop();
					}
				}
			}
		} else if (serviceName.equals("headingChange")) {
			AccelListener accelListener = this.handler.aditionView.accelListener;
			if (enabled) {
				if (accelListener.registeredHeadingListeners == 0) {
					SensorManager sensorManager = accelListener.sensorManager;
					// Heading uses the first magnetic-field sensor. On a device without one
					// nothing is registered, but the count still rises, so a later disable stays
					// balanced.
					List<Sensor> sensorList = sensorManager.getSensorList(Sensor.TYPE_MAGNETIC_FIELD);
					if (sensorList.size() > 0) {
						sensorManager.registerListener(accelListener, sensorList.get(0), accelListener.mSensorDelay);
						accelListener.start();
					}
				}
				accelListener.registeredHeadingListeners++;
			} else if (accelListener.registeredHeadingListeners > 0) {
				accelListener.registeredHeadingListeners--;
				if (accelListener.registeredHeadingListeners == 0) {
					accelListener.stop();
				}
			}
		} else if (serviceName.equals("locationChange")) {
			LocListener locListener = this.handler.aditionView.locListener;
			// With no LocListener on the view, location requests change nothing, though completion
			// is still reported below.
			if (locListener != null) {
				if (enabled) {
					locListener.countListeners++;
					if (locListener.countListeners == 1) {
						// A zero minimum time and distance ask the provider for every update it
						// produces.
						locListener.mLocMan.requestLocationUpdates(locListener.mProvider, 0L, 0.0F, locListener);
					}
				} else if (locListener.countListeners > 0) {
					locListener.countListeners--;
					if (locListener.countListeners == 0) {
						locListener.mLocMan.removeUpdates(locListener);
					}
				}
			}
		} else if (serviceName.equals("rotationChange")) {
			AccelListener accelListener = this.handler.aditionView.accelListener;
			if (enabled) {
				if (accelListener.registeredRotationListeners == 0) {
					SensorManager sensorManager = accelListener.sensorManager;
					// Rotation registers the first gyroscope with the current delay and does not
					// call start(). Without a gyroscope the count still rises.
					List<Sensor> sensorList = sensorManager.getSensorList(Sensor.TYPE_GYROSCOPE);
					if (sensorList.size() > 0) {
						sensorManager.registerListener(accelListener, sensorList.get(0), accelListener.mSensorDelay);
					}
				}
				accelListener.registeredRotationListeners++;
			} else if (accelListener.registeredRotationListeners > 0) {
				accelListener.registeredRotationListeners--;
				if (accelListener.registeredRotationListeners == 0) {
					accelListener.stop();
				}
			}
		} else if (serviceName.equals("networkChange")) {
			NetworkListener networkListener = this.handler.aditionView.networkListener;
			if (enabled) {
				if (networkListener.networkListenerCount == 0) {
					// A new receiver and filter are built on each 0→1 transition and cleared on
					// 1→0, so re-enabling after a full disable registers a fresh pair.
					NetworkBroadcastReceiver receiver = new NetworkBroadcastReceiver();
					receiver.aditionView = networkListener.aditionView;
					networkListener.broadCastReceiver = receiver;
					networkListener.filter = new IntentFilter();
					networkListener.filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
					networkListener.context.registerReceiver(networkListener.broadCastReceiver, networkListener.filter);
				}
				networkListener.networkListenerCount++;
			} else if (networkListener.networkListenerCount > 0 && --networkListener.networkListenerCount == 0) {
				networkListener.context.unregisterReceiver(networkListener.broadCastReceiver);
				networkListener.broadCastReceiver = null;
				networkListener.filter = null;
			}
		}

		// Reached for every request, including unknown names and ignored disables.
		this.handler.aditionView.injectCompleteHostCommand();
	}
}
