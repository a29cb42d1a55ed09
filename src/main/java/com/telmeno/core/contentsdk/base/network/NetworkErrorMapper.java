/*
 * Helper with only static methods that picks service endpoints by net mode and turns failures into
 * VolleyError values. getBaseUrl and getAlternateUrl each get the ad service from ServiceLocator
 * and read its net mode, returning one decoded string when the mode is 0 and another otherwise.
 * normalizeError replaces null, no-connection and other network errors with VolleyErrors that
 * carry localized messages from the content module's application context. toVolleyError maps a raw
 * exception to a StarbabaServerError holding one of the NetworkConstants error codes.
 */
package com.telmeno.core.contentsdk.base.network;

import android.content.Context;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.StarbabaServerError;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.contentsdk.base.R;
import com.telmeno.core.contentsdk.base.module.ContentModule;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.concurrent.CancellationException;

import org.json.JSONException;

final class NetworkErrorMapper {

    /**
     * The constructor always throws, so the class can be used only through its static methods; the
     * exception message is the class's simple name followed by a decoded suffix.
     */
    private NetworkErrorMapper() {
        throw new RuntimeException(NetworkErrorMapper.class.getSimpleName() + StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    static String getBaseUrl() {
        // The net mode is read again on every call, so a mode change takes effect at the next URL
        // lookup; any value other than 0 selects the second branch.
        if (ServiceLocator.getService(IModuleSceneAdService.class).getNetMode() == 0) {
            return StringDecoder.decode(new byte[]{},new byte[]{});
        } else {
            return StringDecoder.decode(new byte[]{},new byte[]{});
        }
    }

    static String getAlternateUrl() {
        if (ServiceLocator.getService(IModuleSceneAdService.class).getNetMode() == 0) {
            return StringDecoder.decode(new byte[]{},new byte[]{});
        } else {
            return StringDecoder.decode(new byte[]{},new byte[]{});
        }
    }

    /*
     * convert volley error in a formalized with proper messages
     */
    static VolleyError normalizeError(VolleyError error) {
        // The context is fetched before the branches are checked, even for errors that are
        // returned unchanged, because every replacement message is read from its string resources.
        Context context = ModuleRegistry.getModule(ContentModule.class).getApplicationContent();
        if (error == null) {
            error = new VolleyError(context.getString(R.string.content_sdk_error_message));
        } else if (error instanceof NoConnectionError) {
            error = new VolleyError(context.getString(R.string.content_sdk_error_message_no_network));
        } else if (error instanceof NetworkError) {
            error = new VolleyError(context.getString(R.string.content_sdk_error_message_network_error));
        }
        // Any other error type, such as a Volley timeout or server error, comes back as the same
        // instance, unchanged.
        return error;
    }

    static VolleyError toVolleyError(Exception exception) {
        VolleyError result = null;
        // A StarbabaServerError is passed through as is; the cast relies on it being a
        // VolleyError.
        if (exception instanceof StarbabaServerError) {
            result = (VolleyError) exception;
        } else if (exception instanceof JSONException) {
            String message = StringDecoder.decode(new byte[]{},new byte[]{});
            StarbabaServerError serverError = new StarbabaServerError();
            serverError.setErrorCode(NetworkConstants.ErrorCodes.ERROR_JSON);
            serverError.setMessage(message);
            result = serverError;
        } else if (exception instanceof ConnectException) {
            String message = StringDecoder.decode(new byte[]{},new byte[]{});
            StarbabaServerError serverError = new StarbabaServerError();
            serverError.setErrorCode(NetworkConstants.ErrorCodes.ERROR_CONNECT);
            serverError.setMessage(message);
            result = serverError;
        } else if (exception instanceof SocketTimeoutException) {
            String message = StringDecoder.decode(new byte[]{},new byte[]{});
            StarbabaServerError serverError = new StarbabaServerError();
            serverError.setErrorCode(NetworkConstants.ErrorCodes.ERROR_TIMEOUT);
            serverError.setMessage(message);
            result = serverError;
        } else if (exception instanceof CancellationException) {
            // Cancellation maps to null instead of an error object, so callers must check the
            // result for null.
            result = null;
        } else if (exception instanceof UnknownHostException
                || exception instanceof UnknownServiceException
                || exception instanceof SocketException) {
            String message = StringDecoder.decode(new byte[]{},new byte[]{});
            StarbabaServerError serverError = new StarbabaServerError();
            serverError.setErrorCode(NetworkConstants.ErrorCodes.ERROR_NETWORK);
            serverError.setMessage(message);
            result = serverError;
        } else {
            // Anything unmatched becomes ERROR_UNKNOWN (-11110001). This includes a null
            // exception, because instanceof is false for null.
            String message = StringDecoder.decode(new byte[]{},new byte[]{});
            StarbabaServerError serverError = new StarbabaServerError();
            serverError.setErrorCode(NetworkConstants.ErrorCodes.ERROR_UNKNOWN);
            serverError.setMessage(message);
            result = serverError;
        }

        return result;
    }


}
