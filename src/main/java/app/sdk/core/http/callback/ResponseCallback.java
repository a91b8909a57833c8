package app.sdk.core.http.callback;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Callback of one server request. mType is the T of the subclass (new ResponseCallback<Bean>() {...}):
 * the clients parse the answer into it, or hand the raw text on when it is String.
 */
public abstract class ResponseCallback<T> {

    /**
     * The subclass's type argument, or Object when the direct superclass carries none.
     */
    public Type mType;

    public ResponseCallback() {
        // Only the direct superclass is read. A class that extends a subclass which already fixed
        // T sees a plain Class here, so it gets Object.
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            mType = $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
        } else {
            mType = Object.class;
        }
    }

    public abstract void onRequestBefore();

    public abstract void onFailure(Request request, Exception e);

    public abstract void onSuccess(Response response, T t);

    public abstract void onError(Response response, int code, Exception e);
}
