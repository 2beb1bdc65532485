/*
 * Declares a Retrofit endpoint that posts one file plus three metadata parts as a single multipart
 * request and reads the reply as a string.
 */
package app.lan;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface FileUploadApi {

    @Multipart
    @POST("/Public/api/files/upload")
    Call<String> upload(
            @Part MultipartBody.Part file,
            @Part MultipartBody.Part contentType,
            @Part MultipartBody.Part gameUniqueId,
            @Part MultipartBody.Part EventTime
    );
}
