/*
 * Immutable value object implementing the SDK Result interface: the constructor stores the success
 * flag, code, message and value set in final fields, and each accessor returns its field.
 */
package app.widget.core;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

public final class SimpleResult implements Result {

    public final boolean success;
    public final int code;
    public final String message;
    /**
     * The value set is returned by reference, so callers see any later change made to that set.
     */
    public final ValueSet values;

    public SimpleResult(boolean success, int code, String message, ValueSet values, EmptyBase base) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.values = values;
    }

    @Override // com.bykv.vk.openvk.api.proto.Result
    public int code() {
        return this.code;
    }

    @Override // com.bykv.vk.openvk.api.proto.Result
    public boolean isSuccess() {
        return this.success;
    }

    @Override // com.bykv.vk.openvk.api.proto.Result
    public String message() {
        return this.message;
    }

    @Override // com.bykv.vk.openvk.api.proto.Result
    public ValueSet values() {
        return this.values;
    }
}
