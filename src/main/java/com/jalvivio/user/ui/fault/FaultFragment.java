/*
 * Lets a user report a vehicle fault by picking up to three fault categories, attaching one photo
 * from the camera or the gallery, and scanning a code, while the view model holds the selection,
 * the image string and the visibility flags. initData styles the screen, copies fragment arguments
 * into the view model, wires the category toggles and checks the seven-day limit.
 * initViewObservable turns view-model events into a scan, a photo-source dialog or message
 * dialogs. Each camera or gallery request goes through a permission check, an optional explanation
 * dialog and startActivityForResult, and onActivityResult turns the returned image into a Base64
 * string in faultImage.
 */
package com.jalvivio.user.ui.fault;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.milevio.user.R;
import com.jalvivio.user.zxing.CaptureActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.ViewModelProviders;
import com.tbruyelle.rxpermissions2.Permission;
import io.reactivex.functions.Consumer;
import com.tbruyelle.rxpermissions2.RxPermissions;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import androidx.core.os.EnvironmentCompat;
import me.goldze.mvvmhabit.base.BaseFragment;
import unnamed.ViewModelFactory;
import unnamed.MessageDialog;
import androidx.lifecycle.Observer;
import unnamed.ImageCompressor;
import unnamed.ImageUtils;
import unnamed.FragmentFaultBinding;
import unnamed.EmojiFilterUtils;

public class FaultFragment extends BaseFragment<FragmentFaultBinding, FaultViewModel> {
    //请求码
    public static final int PHOTO_TK = 0;
    /**
     * PHOTO_PZ tags camera captures and PHOTO_TK gallery picks; onActivityResult switches on these
     * two values to choose how the returned image is read.
     */
    public static final int PHOTO_PZ = 1;

    /**
     * Only saved and restored with the instance state in the code shown here.
     */
    public String fileUrl;
    /**
     * Set by openCamera only on the pre-Android-10 path; onActivityResult decodes and compresses
     * the captured image from this path.
     */
    public String mCameraImagePath; // 用于记录拍照选择图片的本地路径
    /**
     * On Android 10 and later onActivityResult reads the capture through this uri, because no file
     * path is recorded on that path.
     */
    public Uri mCameraUri;//用于记录拍照选择的图片uri
    /**
     * Uri that startPhotoZoom decodes on API 24+, swapped for a MediaStore content uri when the
     * gallery returns one particular authority.
     */
    public Uri uritempFile;
    public Uri contentUri;

    /**
     * Evaluated once per instance; chooses between the MediaStore-uri path and the file-path path
     * in both openCamera and onActivityResult.
     */
    public boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;//判断是否为Android 10手机
    /**
     * Bare Base64 of the gallery bitmap, also copied into viewModel.faultImage.
     */
    public String image;
    /**
     * Last bitmap decoded from a gallery pick, shown in ivPhoto.
     */
    public Bitmap bitmap;
    public String machineNO;


    //相机的逻辑处理
    private File createImageFile() throws IOException {
        // Builds the camera's output file in the app-specific external pictures folder, named
        // after the current time down to the second (eight date digits, an underscore, six time
        // digits), so two captures in the same second map to the same file.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = timeStamp;
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // mkdir creates only the last folder level and its result is not checked.
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File tmpFile = new File(storageDir, imageFileName);

        // A null return tells openCamera there is no output file, and it then does not launch the
        // camera.
        String state = EnvironmentCompat.getStorageState(tmpFile);
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return tmpFile;
        }
        return null;
    }

    /**
     * Inserts an empty MediaStore image row and returns its uri for the camera to write into,
     * using external storage when it is mounted and internal otherwise; a null insert result means
     * openCamera launches nothing.
     */
    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {//判断是否有SD卡
            return getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getActivity().getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    /**
     * Launches the camera only when some app handles ACTION_IMAGE_CAPTURE, building the output uri
     * per Android version and storing it in mCameraUri before launching so onActivityResult can
     * find the capture.
     */
    private void openCamera() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //判断是否有相机
        if (captureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            Uri photoUri = null;
            if (isAndroidQ) {
                photoUri = createImageUri();
            } else {
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (photoFile != null) {
                    // Recorded before launch because onActivityResult reads the capture from this
                    // path rather than from the result intent.
                    mCameraImagePath = photoFile.getAbsolutePath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //适配Android 7.0文件权限，通过FileProvider创建一个content类型的Uri
                        photoUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileProvider", photoFile);
                    } else {
                        photoUri = Uri.fromFile(photoFile);
                    }
                }
            }
            // Assigned even when null, so a failed setup also clears the previous capture uri.
            mCameraUri = photoUri;
            if (photoUri != null) {
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Lets the camera app write into the content uri it was given.
                captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(captureIntent, PHOTO_PZ); // 用户点击了从相机获取
            }
        }
    }

    /**
     * Requests READ_EXTERNAL_STORAGE and opens the gallery picker on a grant; the Disposable
     * returned by subscribe is not kept, which the annotation allows.
     */
    @SuppressLint("CheckResult")
    private void requestCameraPermissions() {

        RxPermissions requester = new RxPermissions(this);
        // requestEach emits one Permission per requested permission; only the granted case opens
        // the picker, the two refusal cases just log.
        requester.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            Intent intent = new Intent(Intent.ACTION_PICK, null);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            // Same picker intent as toPhoto, so both routes end in the PHOTO_TK
                            // case of onActivityResult.
                            startActivityForResult(intent, PHOTO_TK);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            Log.i("权限申请", "拒绝次再询问");
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            Log.i("权限申请", "拒绝");
                        }
                    }
                });

    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_fault;
    }

    /**
     * The id the base fragment uses to bind the view model into the layout.
     */
    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        binding.btnSubmit.setBackgroundResource(R.drawable.shape_btn_lc_radius50);
        binding.btnSubmit.setTextColor(getResources().getColor(R.color.white));
        binding.ivCarBg.setImageResource(R.mipmap.fault_car_bg_lc);
        binding.tvTitle.setBackgroundColor(getResources().getColor(R.color.lc_main_color));
        binding.tvTitle.setTextColor(getResources().getColor(R.color.white));


        //扫描二维码
        viewModel.imageDrawable.set(getContext().getDrawable(R.mipmap.map_scan_lc));
        //全局禁止输入表情 指定哪些位置需要禁止输入表情
        InputFilter[] filters = {EmojiFilterUtils.getInputFilterProhibitEmoji()};
        // setFilters replaces the field's whole filter array with this single emoji filter.
        binding.etDescription.setFilters(filters);

        binding.setAdapter(new BindingRecyclerViewAdapter<>());
        viewModel.requestNetWork();

        Bundle arguments = getArguments();

        //特殊传值的逻辑
        if (arguments != null) {
            // Arguments mean the report is tied to an order: faultSource defaults to "1" and
            // endTime to 0, and a 0 turns off the seven-day check at the end of this method.
            viewModel.orderSn = arguments.getString("orderSn");
            viewModel.bicycleSn.set(arguments.getString("carNum"));
            viewModel.faultSource = arguments.getString("faultSource", "1");
            viewModel.timestamp = arguments.getLong("endTime", 0);
            //禁止操作选择车辆
            viewModel.loadingVisibility.set(View.GONE);
            // With arguments the loading area is hidden and submit shown; without them the
            // reverse, so the vehicle comes from scanning.
            viewModel.submitVisibility.set(View.VISIBLE);
        } else {
            viewModel.loadingVisibility.set(View.VISIBLE);
            viewModel.submitVisibility.set(View.GONE);
        }

        // Each of the seven category toggles follows this pattern: flip its flag, and if it is now
        // on while faultCount is already 3, flip it back, toast and return before getSelectFault;
        // otherwise count up or down and swap the background. Example: with handle, helmet and
        // cushion on (count 3), a tap on tvOther sets otherChecked true, sees 3, resets it to
        // false and leaves the count at 3.
        binding.tvHandle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // faultCount matches the number of true flags only if both start at zero and false
                // and change only in these listeners.
                viewModel.handleChecked = !viewModel.handleChecked;
                if (viewModel.handleChecked) {
                    if (viewModel.faultCount >= 3) {
                        viewModel.handleChecked = false;
                        ToastUtils.showLong("最多选择三项故障");
                        return;
                    } else {
                        viewModel.faultCount++;
                        v.setBackground(getActivity().getDrawable(R.drawable.shape_falut_select_line));
                    }

                } else {
                    viewModel.faultCount--;
                    v.setBackground(getActivity().getDrawable(R.drawable.shape_falut_unselect_line));
                }
                // Reached only when the toggle took effect, so the view model sees the updated
                // flags and count.
                viewModel.getSelectFault();
            }
        });

        // Same three-item cap as the handle toggle; this one also swaps the ivOther icon between
        // its on and off images, while the text color is set to the same value either way.
        binding.tvOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.otherChecked = !viewModel.otherChecked;
                if (viewModel.otherChecked) {
                    if (viewModel.faultCount >= 3) {
                        viewModel.otherChecked = false;
                        ToastUtils.showLong("最多选择三项故障");
                        return;
                    } else {
                        viewModel.faultCount++;
                        v.setBackground(getActivity().getDrawable(R.drawable.shape_falut_select_line));
                        binding.tvOther.setTextColor(getResources().getColor(R.color.color333333));
                        binding.ivOther.setImageDrawable(getResources().getDrawable(R.mipmap.falut_other_left_on));
                    }
                } else {
                    viewModel.faultCount--;
                    v.setBackground(getActivity().getDrawable(R.drawable.shape_falut_unselect_line));
                    binding.tvOther.setTextColor(getResources().getColor(R.color.color333333));
                    binding.ivOther.setImageDrawable(getResources().getDrawable(R.mipmap.falut_other_left));
                }
                viewModel.getSelectFault();
            }
        });

        binding.tvHelmet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same toggle and three-item cap as the handle toggle.
                viewModel.helmetChecked = !viewModel.helmetChecked;
                if (viewModel.helmetChecked) {
                    if (viewModel.faultCount >= 3) {
                        viewModel.helmetChecked = false;
                        ToastUtils.showLong("最多选择三项故障");
                        return;
                    } else {
                        viewModel.faultCount++;
                        v.setBackground(getActivity().getDrawable(R.drawable.shape_falut_select_line));
                    }

                } else {
                    viewModel.faultCount--;
                    v.setBackground(getActivity().getDrawable(R.drawable.shape_falut_unselect_line));
                }
                viewModel.getSelectFault();
            }
        });

        binding.tvCushion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same toggle and three-item cap as the handle toggle.
                viewModel.cushionChecked = !viewModel.cushionChecked;
                if (viewModel.cushionChecked) {
                    if (viewModel.faultCount >= 3) {
                        viewModel.cushionChecked = false;
                        ToastUtils.showLong("最多选择三项故障");
                        return;
                    } else {
                        viewModel.faultCount++;
                        v.setBackground(getActivity().getDrawable(R.drawable.shape_falut_select_line));
                    }

                } else {
                    viewModel.faultCount--;
                    v.setBackground(getActivity().getDrawable(R.drawable.shape_falut_unselect_line));
                }
                viewModel.getSelectFault();
            }
        });

        binding.tvFrontWheel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same toggle and three-item cap as the handle toggle.
                viewModel.frontWheelChecked = !viewModel.frontWheelChecked;
                if (viewModel.frontWheelChecked) {
                    if (viewModel.faultCount >= 3) {
                        viewModel.frontWheelChecked = false;
                        ToastUtils.showLong("最多选择三项故障");
                        return;
                    } else {
                        viewModel.faultCount++;
                        v.setBackground(getActivity().getDrawable(R.drawable.shape_falut_select_line));
                    }

                } else {
                    viewModel.faultCount--;
                    v.setBackground(getActivity().getDrawable(R.drawable.shape_falut_unselect_line));
                }
                viewModel.getSelectFault();
            }
        });

        binding.tvCarBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same toggle and three-item cap as the handle toggle.
                viewModel.carBodyChecked = !viewModel.carBodyChecked;
                if (viewModel.carBodyChecked) {
                    if (viewModel.faultCount >= 3) {
                        viewModel.carBodyChecked = false;
                        ToastUtils.showLong("最多选择三项故障");
                        return;
                    } else {
                        viewModel.faultCount++;
                        v.setBackground(getActivity().getDrawable(R.drawable.shape_falut_select_line));
                    }

                } else {
                    viewModel.faultCount--;
                    v.setBackground(getActivity().getDrawable(R.drawable.shape_falut_unselect_line));
                }
                viewModel.getSelectFault();
            }
        });

        binding.tvAfterWheel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle and three-item cap as the handle toggle.
                viewModel.afterWheelChecked = !viewModel.afterWheelChecked;
                if (viewModel.afterWheelChecked) {
                    if (viewModel.faultCount >= 3) {
                        viewModel.afterWheelChecked = false;
                        ToastUtils.showLong("最多选择三项故障");
                        return;
                    } else {
                        viewModel.faultCount++;
                        v.setBackground(getActivity().getDrawable(R.drawable.shape_falut_select_line));
                    }

                } else {
                    viewModel.faultCount--;
                    v.setBackground(getActivity().getDrawable(R.drawable.shape_falut_unselect_line));
                }
                viewModel.getSelectFault();
            }
        });

        // Only for faultSource "3": the limit is 3600 * 24 * 7 * 1000 = 604,800,000 ms, which fits
        // in an int. An endTime eight days ago gives a difference of 691,200,000 ms, so
        // tipFinishEvent fires and its dialog closes the activity on confirm.
        if (Objects.equals(viewModel.faultSource, "3")) {
            long timestamp = System.currentTimeMillis();
            //7天
            if (viewModel.timestamp != 0 && (timestamp - viewModel.timestamp) > (3600 * 24 * 7 * 1000)) {
                viewModel.uiEvents.tipFinishEvent.setValue("订单超过7天无法上报故障，请您下次及时上报");
            }
        }
    }

    @Override
    public void initParam() {
    }

    @Override
    public void initViewObservable() {
        // scanEvent goes to toScan, which checks the camera permission before opening the scanner.
        viewModel.uiEvents.scanEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                toScan();
            }
        });

        viewModel.uiEvents.photoDialogEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                // Item positions map to camera (0) and gallery (1); position 2, cancel, calls
                // neither and only logs.
                new MaterialDialog.Builder(getActivity())
                        .items(new String[]{"拍照", "相册", "取消"})
                        .itemsColor(getResources().getColor(R.color.color313131))
                        .itemsGravity(GravityEnum.CENTER)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                if (position == 0) {
                                    toCamera();
                                } else if (position == 1) {
                                    toPhoto();
                                }
                                Log.i("测试", position + "");
                            }
                        })
                        .show();
            }
        });

        viewModel.uiEvents.messageEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                messageDialog(value);
            }
        });

        /**
         * 订单超时，不允许上报
         */
        viewModel.uiEvents.tipFinishEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                // Routed to messageDialog1, whose confirm button also finishes the host activity.
                messageDialog1(value);
            }
        });
    }

    /**
     * Plain notice dialog whose only button just dismisses it.
     */
    public void messageDialog(String message) {
        MessageDialog.Builder builder = new MessageDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setTitle("温馨提示");

        builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create(R.layout.custom_dialog_layout).show();
    }


    /**
     * Same dialog as messageDialog, but confirming also finishes the activity; used for the
     * expired-order notice so the report screen cannot stay open.
     */
    public void messageDialog1(String message) {
        MessageDialog.Builder builder = new MessageDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setTitle("温馨提示");

        builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                requireActivity().finish();
            }
        });
        builder.create(R.layout.custom_dialog_layout).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, leaving any earlier image and preview as they
        // were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PHOTO_TK://相册
                    // The picked image's uri is handed to startPhotoZoom, which decodes and stores
                    // it at once.
                    startPhotoZoom(data.getData());
                    break;
                case PHOTO_PZ://拍照
                    String url;
                    if (isAndroidQ) {
                        // On Android 10+ no file path exists, so ImageUtils resolves one from the
                        // MediaStore uri for the compressor.
                        binding.ivPhoto.setImageURI(mCameraUri);
                        //高版本
                        url = ImageUtils.getRealFilePath(getActivity(), mCameraUri);
                    } else {
                        binding.ivPhoto.setImageBitmap(BitmapFactory.decodeFile(mCameraImagePath));
                        url = mCameraImagePath;
                    }
                    // The progress dialog stays up until the compression callback dismisses it.
                    showDialog("压缩中");
                    //压缩
                    ImageCompressor.compressWithRx(url, new Consumer<File>() {
                        @Override
                        public void accept(File file) throws Exception {
                            dismissDialog();
                            // Camera images are stored with a data-URI prefix, while
                            // startPhotoZoom stores bare Base64, so faultImage's format depends on
                            // the photo source.
                            viewModel.faultImage = "data:image/jpeg;base64," + ImageUtils.file2Base64(file);
                            Log.i("压缩后文件大小", file.length() + "");
                            viewModel.previewVisibility.set(View.VISIBLE);
                        }
                    });
                    break;
            }
        }
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fileUrl and the camera path and uri fields survive recreation.
        if (savedInstanceState != null) {
            fileUrl = savedInstanceState.getString("fileUrl");
            mCameraImagePath = savedInstanceState.getString("mCameraImagePath");
            mCameraUri = savedInstanceState.getParcelable("mCameraUri");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same three keys that onCreate reads back.
        outState.putString("fileUrl", fileUrl);
        outState.putString("mCameraImagePath", mCameraImagePath);
        outState.putParcelable("mCameraUri", mCameraUri);
    }


    /**
     * Explains the camera use for photos; confirm asks for CAMERA through a requester bound to
     * this fragment and opens the camera on a grant, while cancel just closes the dialog.
     */
    public void permissionsDialog() {
        MessageDialog.Builder builder = new MessageDialog.Builder(getActivity());
        builder.setTitle("权限申请");
        builder.setMessage("为了能唤起摄像头拍照，需要您授予访问摄像头权限");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                RxPermissions requester = new RxPermissions(FaultFragment.this);
                // request emits a single Boolean that is true only when every requested permission
                // is granted.
                requester.request(Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    openCamera();
                                } else {
                                    // 尚未授权
                                    ToastUtils.showShort("相机权限被拒绝");
                                }
                            }
                        });
            }
        });
        builder.create(R.layout.custom_dialog_layout).show();
    }


    /**
     * Explains the storage use; confirm hands over to requestCameraPermissions, which asks for
     * storage and then opens the picker.
     */
    public void permissionsDialog1() {
        MessageDialog.Builder builder = new MessageDialog.Builder(getActivity());
        builder.setTitle("权限申请");
        builder.setMessage("为了能唤起相册选择图片，需要您授予访问存储权限");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                requestCameraPermissions();

            }
        });
        builder.create(R.layout.custom_dialog_layout).show();
    }


    /**
     * Explains the camera use for scanning; unlike permissionsDialog, the requester is bound to
     * the host activity, and a grant opens CaptureActivity directly.
     */
    public void permissionsDialog2() {
        MessageDialog.Builder builder = new MessageDialog.Builder(getActivity());
        builder.setTitle("权限申请");
        builder.setMessage("为了能唤起摄像头扫码，需要您授予访问摄像头权限");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                RxPermissions requester = new RxPermissions(requireActivity());

                requester.request(Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    Bundle bundle = new Bundle();
                                    // The "scan" extra carries FaultViewModel.scanFaultKey to the
                                    // scanner, the same value toScan sends.
                                    bundle.putString("scan", FaultViewModel.scanFaultKey);
                                    startActivity(CaptureActivity.class, bundle);
                                } else {
                                    // 尚未授权
                                    ToastUtils.showShort("相机权限被拒绝");
                                }
                            }
                        });


            }
        });
        builder.create(R.layout.custom_dialog_layout).show();
    }


    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 360);
        intent.putExtra("outputY", 360);

        // On API 24+ the image is decoded from the uri with ImageUtils.decodeUri using 800 by 800
        // bounds; on older versions the uri is first turned into a file path by
        // handleImageOnKitKat and decoded with BitmapFactory.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setClipData(ClipData.newRawUri("output", uri));
            uritempFile = uri;
            // For uris from this one gallery authority the real file path is looked up and turned
            // into a MediaStore content uri before decoding.
            if (uritempFile.toString().contains("com.miui.gallery.open")) {
                String image_path = ImageUtils.getRealFilePath(getActivity(), uritempFile);
                File image_file = new File(image_path);
                uritempFile = ImageUtils.getImageContentUri(getActivity(), image_file);
            }
            bitmap = ImageUtils.decodeUri(getActivity(), uritempFile, 800, 800);
        } else {
            bitmap = BitmapFactory.decodeFile(ImageUtils.handleImageOnKitKat(getActivity(), uri));
        }

        // The decoded bitmap is shown, and its Base64 goes into both image and
        // viewModel.faultImage before the preview is made visible.
        binding.ivPhoto.setImageBitmap(bitmap);
        image = ImageUtils.bitmapToBase64(bitmap);
        viewModel.faultImage = image;
        viewModel.previewVisibility.set(View.VISIBLE);

    }


    @Override
    public FaultViewModel initViewModel() {

        // Scoped to this fragment through a factory instance obtained from the application, so the
        // view model outlives configuration changes of the fragment.
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(requireActivity().getApplication())).get(FaultViewModel.class);
    }


    /**
     * Opens the camera at once when CAMERA is already granted; otherwise the explanation dialog
     * comes first.
     */
    public void toCamera() {
        RxPermissions requester = new RxPermissions(requireActivity());
        if (!requester.isGranted(Manifest.permission.CAMERA)) {
            permissionsDialog();
        } else {
            openCamera();
        }
    }

    /**
     * Opens the gallery picker at once when READ_EXTERNAL_STORAGE is already granted; otherwise
     * the storage explanation dialog comes first.
     */
    public void toPhoto() {
        RxPermissions requester = new RxPermissions(requireActivity());
        if (!requester.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            permissionsDialog1();
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, PHOTO_TK);
        }
    }

    /**
     * Opens the scanner at once when CAMERA is already granted; otherwise the scanning explanation
     * dialog comes first.
     */
    public void toScan() {
        RxPermissions requester = new RxPermissions(requireActivity());
        if (!requester.isGranted(Manifest.permission.CAMERA)) {
            permissionsDialog2();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("scan", FaultViewModel.scanFaultKey);
            startActivity(CaptureActivity.class, bundle);
        }
    }
}
