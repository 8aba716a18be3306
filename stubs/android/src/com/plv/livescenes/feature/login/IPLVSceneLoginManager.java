// Stands in for PolyV live SDK's scene login manager interface.
package com.plv.livescenes.feature.login;

public interface IPLVSceneLoginManager {
    interface OnLoginListener<T> {
        void onLoginSuccess(T t);

        void onLoginFailed(String errorMessage, Throwable throwable);
    }
}
