/*
 * One-method interface that RoundTransform implements and is called through.
 */
package com.google.android.gms.crypto;

interface Transform {

  void apply(byte[] roundKeyBuffer, byte[] output);
}
