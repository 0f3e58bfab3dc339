/*
 * A bindable service with no behavior: each bind returns a new plain Binder that exposes no
 * methods of its own.
 */
package com.weldeno.jimustock.activity;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class MyMockService extends Service {
    public MyMockService() {
    }

    @Override
    public IBinder onBind(Intent intent) {

        return new Binder();
    }
}
