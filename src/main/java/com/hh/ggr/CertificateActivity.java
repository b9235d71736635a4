/*
 * Collects a real name, an 18-character ID number and two photos, uploads them, and shows the
 * saved photos read-only once the user bean reports certification. showTipPopupWindow opens either
 * CameraActivity or the system image picker, passing request code 1 for the zm photo or 2 for the
 * fm photo. onActivityResult routes on that code to fill zmfile/zmbmp or fmfile/fmbmp and the
 * matching image view. doClick validates the input, Base64-encodes both bitmaps and sends them
 * through GetServer.UploadSfzImg, and upimgcallback saves the paths and closes the screen on
 * success.
 */
package com.hh.ggr;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.ggr.camera.CameraActivity;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.ImageUtils;
import com.hh.ggr.util.PictureCutUtil;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements View.OnClickListener so init can register the activity itself on the two image views;
 * that listener, not doClick, is what opens the photo dialog.
 */
public class CertificateActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = CertificateActivity.class.getSimpleName();
    @BindView( R.id.title_text )
    TextView titleText;

    @BindView( R.id.save_textview )
    TextView action;

    @BindView( R.id.back_btn )
    LinearLayout back;
    @BindView( R.id.submit_btn )
    Button submit;
    @BindView( R.id.sfz_zm_imgview )
    ImageView sfzZmImgview;
    @BindView( R.id.sfz_bm_imgview )
    ImageView sfzBmImgview;
    @BindView( R.id.realname )
    EditText realname;
    @BindView( R.id.credit_card_txt )
    EditText identitycard;
    /**
     * Path of the chosen zm photo, where the empty string means none is chosen and blocks
     * submission in doClick. It is filled from the MediaStore path, the camera's outfilename
     * extra, or SharedPreferences when the user is already certified.
     */
    private String zmfile = "";
    /**
     * Same role as zmfile for the fm photo, filled by request code 2.
     */
    private String fmfile = "";
    /**
     * Certification value copied from the user bean in onCreate: 0 keeps the form editable in
     * init, and any other value makes it read-only. Stays 0 when there is no user bean.
     */
    private int isCredited = 0;
    private DhApplication app;
    /**
     * Loading dialog shown just before the upload and dismissed in both branches of upimgcallback.
     */
    private LoadingDialogBuilder builder;
    /**
     * Downscaled bitmap of the zm photo; this bitmap, not the file at zmfile, is what gets
     * Base64-encoded and uploaded.
     */
    private Bitmap zmbmp;
    private Bitmap fmbmp;
    /**
     * Handles the upload reply: success needs ret 200 and code 0. A ret of 200 with a non-zero
     * code only dismisses the dialog, and any other ret only logs msg.
     */
    private StringCallback upimgcallback = new StringCallback() {
        @Override
        public void onError( Call call, Exception e, int id ) {
            builder.dismissDialog();
            Logger.e( e.getMessage() );
            ToastShow.show( CertificateActivity.this, "连接服务器失败，上传失败", 1000 );
        }

        @Override
        public void onResponse( String response, int id ) {
            builder.dismissDialog();
            Logger.e( response );
            int ret = FastJsonUtil.getNoteInteger( response, "ret" );
            String msg = FastJsonUtil.getNoteString( response, "msg" );
            if (ret == 200) {
                int code = FastJsonUtil.getNoteInteger( response, "code" );
                if (code == 0) {
                    ToastShow.show( CertificateActivity.this, "提交实名认证成功，请等待审核完成", 1000 );
                    // Persisting the paths lets init redisplay the photos from disk when the
                    // screen later opens in read-only mode.
                    SharedPreferencesUtil.put( getApplicationContext(), "userzmfile", zmfile );
                    SharedPreferencesUtil.put( getApplicationContext(), "userfmfile", fmfile );
                    init();
                    // Posts a plain String event so String subscribers on the default bus can
                    // react before this screen finishes.
                    EventBus.getDefault().post( "userchanged" );
                    finish();
                }
            } else {
                Log.e( TAG, "发生错误" + msg );
            }
        }
    };

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_cetificate );
        ButterKnife.bind( this );

        // Created before any click can start an upload, because upimgcallback dereferences
        // builder.
        builder = new LoadingDialogBuilder( this, "请稍候..." );
        TitleBarColorUtils.setStatusColor( this, R.color.white );
        titleText.setText( "完善信息" );
        action.setVisibility( View.GONE );

        app = (DhApplication) getApplication();

        if (app.getUserBean() != null) {
            isCredited = app.getUserBean().getCertification();
        }

        // Runs after isCredited is read, since init uses it to choose between the editable and
        // read-only modes.
        init();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The generated binding attaches this only to back_btn and submit_btn, so the image-view
     * branches below run only if some caller passes those views directly.
     */
    @OnClick( { R.id.back_btn, R.id.submit_btn } )
    public void doClick( View v ) {
        if (v == back) {
            finish();
        } else if (v == submit) {
            String name = realname.getText().toString();
            String idcard = identitycard.getText().toString();

            // Checks run in this order, each stopping with a toast: empty name or ID, then a
            // missing photo path, then an ID length other than 18 (e.g. a 15-character number is
            // rejected at the third check).
            if (name.equals( "" ) || idcard.equals( "" )) {
                ToastShow.show( CertificateActivity.this, "请输入正确的姓名和身份证号码", 1000 );
                return;
            }

            if (zmfile.equals( "" ) || fmfile.equals( "" )) {
                ToastShow.show( CertificateActivity.this, "请选择或者拍摄身份证照片", 1000 );
                return;
            }

            if (idcard.length() != 18) {
                ToastShow.show( CertificateActivity.this, "请输入正确的身份证号码", 1000 );
                return;
            }

            // With no user bean the submit does nothing, not even a toast.
            if (app.getUserBean() != null) {
                String zmstr = "";
                String fmstr = "";
                // An encoding failure is only printed; the upload still goes ahead with an empty
                // string for that photo.
                try {

                    zmstr = ImageUtils.bitmapToBase64( zmbmp );
                    fmstr = ImageUtils.bitmapToBase64( fmbmp );

                } catch (Exception e) {
                    e.printStackTrace();
                }
                builder.showLoadingDialog();
                GetServer.UploadSfzImg( String.valueOf( app.getUserBean().getId() ), app.getUserBean().getToken(), name, idcard, zmstr, fmstr, upimgcallback );
            }
        } else if (v == sfzBmImgview) {
            showTipPopupWindow( 2 );
        } else if (v == sfzZmImgview) {
            showTipPopupWindow( 1 );
        }
    }


    /**
     * Editable mode shows submit and makes both image views open the photo dialog. Read-only mode
     * hides submit, removes those listeners and loads the saved paths from SharedPreferences.
     */
    private void init() {
        if (isCredited == 0) {
            submit.setVisibility( View.VISIBLE );
            sfzBmImgview.setOnClickListener( this );
            sfzZmImgview.setOnClickListener( this );
        } else {
            submit.setVisibility( View.GONE );
            sfzZmImgview.setOnClickListener( null );
            sfzBmImgview.setOnClickListener( null );
            zmfile = (String) SharedPreferencesUtil.get( getApplicationContext(), "userzmfile", "" );
            fmfile = (String) SharedPreferencesUtil.get( getApplicationContext(), "userfmfile", "" );

            // An empty saved path leaves that image view untouched; otherwise the raw file path is
            // parsed as a URI and shown.
            if (!"".equals( zmfile )) {
                sfzZmImgview.setImageURI( Uri.parse( zmfile ) );
            }
            if (!"".equals( fmfile )) {
                sfzBmImgview.setImageURI( Uri.parse( fmfile ) );
            }
        }
    }


    /**
     * Shows a bottom sheet with camera, album and cancel rows. reqcode (1 for zm, 2 for fm)
     * becomes the activity request code, which is how onActivityResult knows which photo a result
     * belongs to.
     */
    public void showTipPopupWindow( final int reqcode ) {
        final Dialog pop = new Dialog( this, R.style.DhDialogStyle );
        LinearLayout layout = (LinearLayout) LayoutInflater.from( this ).inflate( R.layout.bottom_dialog, null );
        pop.setContentView( layout );
        Window dialogWindow = pop.getWindow();
        dialogWindow.setGravity( Gravity.BOTTOM );
        TextView cancal_view = (TextView) layout.findViewById( R.id.dialog_number_view );
        TextView dialog_right_view = (TextView) layout.findViewById( R.id.dialog_navi1_view );
        TextView dialog_left_view = (TextView) layout.findViewById( R.id.dialog_navi2_view );

        layout.findViewById( R.id.navi1_layout ).setVisibility( View.VISIBLE );
        cancal_view.setText( "拍照" );
        dialog_right_view.setText( "从手机相册选择" );

        // take a photo with the camera
        layout.findViewById( R.id.dialog_call_layout ).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // Without camera permission this only requests it, using code 2, and dismisses;
                // onRequestPermissionsResult does not relaunch the camera, so the user must tap
                // again after granting.
                if (ContextCompat.checkSelfPermission( CertificateActivity.this, android.Manifest.permission.CAMERA ) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions( CertificateActivity.this, new String[]{Manifest.permission.CAMERA}, 2 );
                } else {
                    String filename = "";
                    if (reqcode == 1) {
                        filename = "zm";
                    } else {
                        filename = "fm";
                    }
                    // The file name is zm or fm followed by the username, or just zm/fm without a
                    // user bean; e.g. zm with username alice gives zmalice.
                    startActivityForResult( new Intent( CertificateActivity.this, CameraActivity.class ).putExtra( "filename", filename + (app.getUserBean() != null ? app.getUserBean().getUsername() : "") ).putExtra( "type", 0 ), reqcode );
                }
                pop.dismiss();
            }
        } );

        // pick a picture from the album
        layout.findViewById( R.id.dialog_navi1_layout ).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // Storage permission is requested with code 1, and the picker is not opened during
                // that same tap.
                if (ContextCompat.checkSelfPermission( CertificateActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE ) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions( CertificateActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1 );
                } else {
                    Intent intent = new Intent( Intent.ACTION_PICK );
                    intent.setType( "image/*" );
                    startActivityForResult( intent, reqcode );
                }
                pop.dismiss();
            }


        } );

        // cancel
        layout.findViewById( R.id.dialog_navi2_layout ).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                pop.dismiss();
            }
        } );

        pop.setCanceledOnTouchOutside( true );
        pop.getWindow().setWindowAnimations( R.style.Dialog_anim );

        // Sets a vertical offset of -80 px from the bottom edge and a width 20 px less than the
        // screen (a 1080 px screen gives 1060). measure(0, 0) passes UNSPECIFIED specs, so the
        // height is the layout's natural height.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -80;
        lp.width = getResources().getDisplayMetrics().widthPixels - 20;
        layout.measure( 0, 0 );
        lp.height = layout.getMeasuredHeight();
        lp.alpha = 9f;
        dialogWindow.setAttributes( lp );
        pop.show();
    }


    /**
     * Registered by init on both image views while uncertified; the fm view maps to request code 2
     * and the zm view to 1.
     */
    @Override
    public void onClick( View v ) {
        if (v.getId() == R.id.sfz_bm_imgview) {
            showTipPopupWindow( 2 );
        } else if (v.getId() == R.id.sfz_zm_imgview) {
            showTipPopupWindow( 1 );
        }
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );
        Log.e( "zl", "onActivityResult: requestcode=" + requestCode + " resultcode=" + resultCode );
        // A RESULT_OK reply is treated as a picker result: the content URI is resolved to a file
        // path through the MediaStore DATA column, then resizePhoto decodes a downsampled bitmap
        // that is both shown and kept for upload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        Uri originalUri = data.getData();        //获得图片的uri
                        if (originalUri != null) {
                            Logger.e( originalUri.getPath() );
                            String[] proj = {MediaStore.Images.Media.DATA};
                            Cursor cursor = getContentResolver().query( originalUri, proj, null, null, null );
                            cursor.moveToFirst();
                            //最后根据索引值获取图片路径
                            zmfile = cursor.getString( cursor.getColumnIndex( MediaStore.Images.Media.DATA ) );
                            Log.e( "zl", "setImageToView: " + zmfile );
                            cursor.close();
                            // 将路径转换为bitmap
                            zmbmp = resizePhoto( zmfile );
                            sfzZmImgview.setImageBitmap( zmbmp );
                            Logger.e( "高度" + zmbmp.getHeight() + "宽度" + zmbmp.getWidth() );
                        }

                    }
                    break;
                case 2:
                    if (data != null) {
                        Uri originalUri = data.getData();        //获得图片的uri
                        if (originalUri != null) {
                            Logger.e( originalUri.getEncodedPath() );
                            String[] proj = {MediaStore.Images.Media.DATA};
                            Cursor cursor = getContentResolver().query( originalUri, proj, null, null, null );
                            cursor.moveToFirst();
                            //最后根据索引值获取图片路径
                            fmfile = cursor.getString( cursor.getColumnIndex( MediaStore.Images.Media.DATA ) );
                            Log.e( "zl", "setImageToView: " + fmfile );
                            cursor.close();
                            fmbmp = resizePhoto( fmfile );
                            sfzBmImgview.setImageBitmap( fmbmp );
                            Logger.e( "高度" + fmbmp.getHeight() + "宽度" + fmbmp.getWidth() );

                        }
                    }
                    break;
                default:
                    break;

            }
        }else if(requestCode==1){
            if(resultCode==CameraActivity.RESULT_PHOTO){
                Log.e( "zl", "onActivityResult: "+data.getStringExtra( "outfilename" ));
                zmfile=data.getStringExtra( "outfilename" );
                // An empty outfilename leaves zmfile empty, so doClick will still refuse to
                // submit.
                if(!"".equals( zmfile )) {
                    PictureCutUtil cut = new PictureCutUtil(CertificateActivity.this);
                    zmbmp=cut.cutPictureSize(zmfile, sfzZmImgview.getWidth(), sfzZmImgview.getHeight());
                    sfzZmImgview.setImageBitmap( zmbmp );
                    Logger.e( "拍照正面照片高度" + zmbmp.getHeight() + "宽度" + zmbmp.getWidth() );
                }
            }
        }
        else if(requestCode==2){
            if(resultCode==CameraActivity.RESULT_PHOTO){
                Log.e( "zl", "onActivityResult: "+data.getStringExtra( "outfilename" ));
                fmfile=data.getStringExtra( "outfilename" );
                if(!"".equals( fmfile )) {
                    PictureCutUtil cut = new PictureCutUtil(CertificateActivity.this);
                    fmbmp=cut.cutPictureSize(fmfile, sfzBmImgview.getWidth(), sfzBmImgview.getHeight());
                    sfzBmImgview.setImageBitmap( fmbmp );
                    Logger.e( "拍照反面照片高度" + fmbmp.getHeight() + "宽度" + fmbmp.getWidth() );
                }

            }
        }
    }


    private void openAlbum() {

    }


    //图片压缩
    private Bitmap getScaleBitmap( String filePath ) {
        Bitmap bmp = BitmapFactory.decodeFile( filePath );
        DisplayMetrics dm = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics( dm );
        int screenWidth = dm.widthPixels;

        if (bmp.getWidth() <= screenWidth) {
            return bmp;
        } else if (bmp.getWidth() <= 2870) {
            return bmp;
        } else {
            return Bitmap.createScaledBitmap( bmp, bmp.getWidth() * 1920 / bmp.getHeight(), 1920, true );
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Decodes in two passes: the first reads only the dimensions, and the second decodes with
     * inSampleSize set to the ceiling of the larger side divided by 1024. A 4000x3000 file gives
     * ceil(3.906) = 4, while a file of at most 1024 px on both sides gives 1, a full-size decode.
     */
    private Bitmap resizePhoto( String filepath ) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile( filepath, options );
        int scale = (int) Math.ceil( Math.max( (1.0 * options.outWidth) / 1024, (1.0 * options.outHeight) / 1024 ) );
        options.inSampleSize = scale;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile( filepath, options );

    }

    /**
     * Request codes match showTipPopupWindow: 1 for storage and 2 for camera. A grant takes no
     * action; only a denial shows a toast.
     */
    @Override
    public void onRequestPermissionsResult( int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults ) {
        super.onRequestPermissionsResult( requestCode, permissions, grantResults );
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText( this, "读取权限被拒绝", Toast.LENGTH_SHORT ).show();
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText( this, "相机权限被拒绝", Toast.LENGTH_SHORT ).show();
                }
                break;
        }
    }
}
