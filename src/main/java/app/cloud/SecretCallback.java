/*
 * Adds an onSecret hook, empty by default, to ErrorListener for credential results.
 */
package app.cloud;

import callback.ErrorListener;

import cool.welearn.xsz.model.res.ResSecretResponse;

public class SecretCallback extends ErrorListener {
    public void onSecret(ResSecretResponse secret) {}
}
