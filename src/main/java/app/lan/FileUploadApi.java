package app.lan;

import app.net.y_2;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface FileUploadApi {

    @Multipart
    @POST("/Public/api/files/upload")
    Call<String> upload(
            @Part y_2 file,
            @Part y_2 contentType,
            @Part y_2 gameUniqueId,
            @Part y_2 EventTime
    );
}
