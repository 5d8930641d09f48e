/*
 * Abstract holder whose one volatile field makes a thread reference written by one thread visible
 * to readers on other threads.
 */
package com.soltavik.model.store.crypto.signing;

abstract class ThreadHolder {

    volatile Thread workerThread;

}
