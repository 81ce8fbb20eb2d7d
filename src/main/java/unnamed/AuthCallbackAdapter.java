/*
 * Forwards biometric prompt callbacks into the session reached through the owner's Reference, so
 * the owner must be a SessionAuthHost or the cast throws. Errors are dispatched to the session,
 * while failures and successes are appended to queues on the session that are created on first
 * use. Nothing reaches a session that has been cleared from the reference or is not active.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;

import java.lang.ref.Reference;

public final class AuthCallbackAdapter extends BiometricPrompt.AuthenticationCallback {
  public final AuthHost owner;

  public AuthCallbackAdapter(AuthHost owner) {

    this.owner = owner;
  }

  @Override
  public void onAuthenticationError(int errorCode, CharSequence errString) {

    Reference sessionHolder = ((SessionAuthHost) owner).sessionHolder;

    // Errors are dropped unless the session is present, not finished and active, so a closed
    // session gets no late error.
    if ((sessionHolder.get() != null && !((BiometricSession) sessionHolder.get()).finished)
        && ((BiometricSession) sessionHolder.get()).active) {
      ((BiometricSession) sessionHolder.get()).dispatchError(new AuthError(errorCode, errString));
    }
  }

  @Override
  public void onAuthenticationFailed() {

    Reference sessionHolder = ((SessionAuthHost) owner).sessionHolder;
    if ((sessionHolder.get() != null) && ((BiometricSession) sessionHolder.get()).active) {
      BiometricSession session = (BiometricSession) sessionHolder.get();
      // The failure queue is created lazily, so the first failure both creates it and enqueues
      // TRUE.
      if (session.failures == null) {
        session.failures = new ResultQueue();
      }

      BiometricSession.enqueue(session.failures, Boolean.TRUE);
    }

  }

  @Override
  public void onAuthenticationHelp(int helpCode, CharSequence helpString) {

  }

  @Override
  public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {

    if (result != null) {
      BiometricPrompt.CryptoObject crypto = result.getCryptoObject();
      // On API 30 and above, a crypto object that holds no cipher, mac or signature is passed to
      // CryptoReleaser before the result is built.
      if (crypto != null && null == CryptoAccessor.getCipher(crypto) && null == CryptoAccessor.getMac(crypto) && null == CryptoAccessor.getSignature(crypto) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        CryptoReleaser.release(crypto);
      }
    }

    // -1 marks an unknown type: on API 30+ the type is read from the result, on Q (29) it stays
    // -1, and below Q it is taken as biometric.
    int code = -1;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      if (result != null) {
        code = AuthResultReader.read(result);
      }
    } else {
      if (Build.VERSION.SDK_INT != Build.VERSION_CODES.Q) {
        code = BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC;
      }
    }

    AuthResult authResult = new AuthResult(result != null ? result.getCryptoObject() : null, code);
    Reference sessionHolder = ((SessionAuthHost) owner).sessionHolder;
    if ((sessionHolder.get() != null) && ((BiometricSession) sessionHolder.get()).active) {
      // An unknown authentication type is inferred from the session's allowed authenticators.
      if (code == -1) {
        authResult = new AuthResult(authResult.crypto, ((BiometricSession) sessionHolder.get()).inferredType());
      }

      BiometricSession session = (BiometricSession) sessionHolder.get();
      // Like the failure queue, the success queue is created on first success.
      if (session.successes == null) {
        session.successes = new ResultQueue();
      }

      BiometricSession.enqueue(session.successes, authResult);
    }
  }
}
