/*
 * Shows one SSH key, passed in the arguments under "ssh_key", as a full-window dialog. It fills
 * its text views, hides the tag, host, passphrase and remark rows when they have nothing to show,
 * and wires the toolbar and each button to a listener built with this fragment and an index.
 * onCreateView builds the binding, onViewCreated fills it, and onDestroyView clears it, so other
 * code may read binding only between those calls. Export runs in two steps: exportToFile stores
 * the text in pendingExportContent and opens the system document creator, then onActivityResult
 * writes that text as UTF-8 into the document the user picked.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.account.SshKeyViewModel;
import androidx.fragment.app.DialogFragment;
import app.binding.FragmentSshKeyDetailBinding;
import kotlinx.coroutines.BuildersKt;
import app.crypto.CredentialUtils;
import app.util.DetailSheetsKt;
import app.menu.action.MenuActionHandler;
import app.scanner.AppUtilsKt;
import kotlin.text.StringsKt;
import app.vault.SshKey;
import androidx.viewbinding.ViewBindings;
import codebook.dao.BankCardDaoImpl;
import dev.galletix.codebook.R;

import java.io.OutputStream;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SshKeyDetailFragment extends DialogFragment {

    /**
     * Lazy holder for the SshKeyViewModel, built in the constructor from the view model's Kotlin
     * class and three suppliers. getViewModel reads the instance through getValue.
     */
    public final BankCardDaoImpl viewModelLazy;
    /**
     * Null until onViewCreated stores the view model's decryption of sshKey.
     */
    public String privateKey;
    /**
     * Set once in onViewCreated from the "ssh_key" argument. Every later read checks it for null
     * and throws Kotlin's uninitialized-property exception, so methods reading it must run after
     * onViewCreated.
     */
    public SshKey sshKey;
    public boolean passphraseShown;
    /**
     * Text waiting to be written by onActivityResult. exportToFile sets it only after the picker
     * starts; while it is null, a returned document URI is ignored.
     */
    public String pendingExportContent;
    public String passphrase;
    /**
     * Non-null only from the end of onCreateView until onDestroyView. Readers use checkNotNull, so
     * a read outside that window throws.
     */
    public FragmentSshKeyDetailBinding binding;

    /**
     * Builds the three suppliers with indexes 0, 1 and 2 and hands them to the lazy holder.
     * Building them captures this fragment, and only getViewModel resolves the view model.
     */
    public SshKeyDetailFragment() {
        ViewModelStoreSupplier storeProducer = new ViewModelStoreSupplier(this, 0);
        ViewModelStoreSupplier extrasProducer = new ViewModelStoreSupplier(this, 1);
        ViewModelStoreSupplier factoryProducer = new ViewModelStoreSupplier(this, 2);
        // The producers are passed in the order store, factory, extras, which differs from the
        // order they are built in. Keep this argument order when editing.
        this.viewModelLazy = new BankCardDaoImpl(
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SshKeyViewModel.class),
                storeProducer,
                factoryProducer,
                extrasProducer
        );
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so private-key (1) and public-key (2) exports share
        // this path. Nothing is written when the result is cancelled or carries no intent.
        if (resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            // Both a document URI and pending text are needed; if either is missing, no file is
            // written and no toast is shown.
            if (uri != null && this.pendingExportContent != null) {
                try {
                    // openOutputStream can return null. In that case the block is skipped without
                    // writing and without a toast.
                    OutputStream outputStream = requireContext().getContentResolver().openOutputStream(uri);
                    if (outputStream != null) {
                        try {
                            String str = this.pendingExportContent;
                            Intrinsics.checkNotNull(str);
                            // UTF-8 encoding; for plain ASCII key text each character becomes one
                            // byte.
                            byte[] bytes = str.getBytes(kotlin.text.Charsets.UTF_8);
                            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                            outputStream.write(bytes);
                            Toast.makeText(requireContext(), R.string.export_success, Toast.LENGTH_SHORT).show();
                        } catch (Throwable th) {
                            CredentialUtils.closeWithSuppressed(outputStream, th);
                            throw th;
                        }
                        // The success path closes the stream with no pending error, after the
                        // success toast has been shown.
                        CredentialUtils.closeWithSuppressed(outputStream, null);
                    }
                } catch (Exception e) {
                    // Logs the exception with a fixed message before telling the user the export
                    // failed.
                    AppUtilsKt.logErrorWithThrowable("导出公钥/私钥失败", e);
                    Toast.makeText(requireContext(), R.string.export_failed, Toast.LENGTH_SHORT).show();
                }
            }
        }
        // The superclass is called on every path, after any export handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflates without attaching to the parent, then looks up each required child view in a
        // fixed order. The first lookup that returns null stops the chain, and its id is saved in
        // i for the error below.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_ssh_key_detail, viewGroup, false);
        int i;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_copy_private_key);
        if (materialButton != null) {
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_copy_public_key);
            if (materialButton2 != null) {
                MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_copy_remark);
                if (materialButton3 != null) {
                    MaterialButton materialButton4 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_export_private_key);
                    if (materialButton4 != null) {
                        MaterialButton materialButton5 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_export_public_key);
                        if (materialButton5 != null) {
                            MaterialButton materialButton6 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_toggle_passphrase);
                            if (materialButton6 != null) {
                                // card_other_info is required for inflation to succeed, but it is
                                // not passed to the binding.
                                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.card_other_info);
                                if (materialCardView != null) {
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_host_info);
                                    if (linearLayout != null) {
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_passphrase);
                                        if (linearLayout2 != null) {
                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_remark);
                                            if (linearLayout3 != null) {
                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_tag);
                                                if (linearLayout4 != null) {
                                                    MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tv_host);
                                                    if (materialTextView != null) {
                                                        MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tv_key_type);
                                                        if (materialTextView2 != null) {
                                                            MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tv_name);
                                                            if (materialTextView3 != null) {
                                                                MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tv_passphrase);
                                                                if (materialTextView4 != null) {
                                                                    MaterialTextView materialTextView5 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tv_private_key);
                                                                    if (materialTextView5 != null) {
                                                                        MaterialTextView materialTextView6 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tv_public_key);
                                                                        if (materialTextView6 != null) {
                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_remark);
                                                                            if (textView != null) {
                                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_tag_name);
                                                                                if (textView2 != null) {
                                                                                    MaterialTextView materialTextView7 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tv_username);
                                                                                    if (materialTextView7 != null) {
                                                                                        // The layout's root must be a CoordinatorLayout, or
                                                                                        // this cast throws ClassCastException.
                                                                                        CoordinatorLayout root = (CoordinatorLayout) inflate;
                                                                                        // Argument order must match the binding's
                                                                                        // constructor: root, the six buttons, the four
                                                                                        // LinearLayouts, then the text views.
                                                                                        this.binding = new FragmentSshKeyDetailBinding(root, materialButton, materialButton2, materialButton3, materialButton4, materialButton5, materialButton6, linearLayout, linearLayout2, linearLayout3, linearLayout4, materialTextView, materialTextView2, materialTextView3, materialTextView4, materialTextView5, materialTextView6, textView, textView2, materialTextView7);
                                                                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                        return root;
                                                                                    }
                                                                                    i = R.id.tv_username;
                                                                                } else {
                                                                                    i = R.id.tv_tag_name;
                                                                                }
                                                                            } else {
                                                                                i = R.id.tv_remark;
                                                                            }
                                                                        } else {
                                                                            i = R.id.tv_public_key;
                                                                        }
                                                                    } else {
                                                                        i = R.id.tv_private_key;
                                                                    }
                                                                } else {
                                                                    i = R.id.tv_passphrase;
                                                                }
                                                            } else {
                                                                i = R.id.tv_name;
                                                            }
                                                        } else {
                                                            i = R.id.tv_key_type;
                                                        }
                                                    } else {
                                                        i = R.id.tv_host;
                                                    }
                                                } else {
                                                    i = R.id.layout_tag;
                                                }
                                            } else {
                                                i = R.id.layout_remark;
                                            }
                                        } else {
                                            i = R.id.layout_passphrase;
                                        }
                                    } else {
                                        i = R.id.layout_host_info;
                                    }
                                } else {
                                    i = R.id.card_other_info;
                                }
                            } else {
                                i = R.id.btn_toggle_passphrase;
                            }
                        } else {
                            i = R.id.btn_export_public_key;
                        }
                    } else {
                        i = R.id.btn_export_private_key;
                    }
                } else {
                    i = R.id.btn_copy_remark;
                }
            } else {
                i = R.id.btn_copy_public_key;
            }
        } else {
            i = R.id.btn_copy_private_key;
        }
        // Reached only when a lookup failed. For a missing tv_host, i is R.id.tv_host and the
        // message ends with that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        // configureDialog runs after the superclass call, at a point where getDialog has been set
        // up, so the window can be resized.
        super.onActivityCreated(savedInstanceState);
        configureDialog();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops this fragment from keeping view references after its view is
        // gone.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // requireArguments throws if there are no arguments; a missing "ssh_key" entry fails
        // checkNotNull. The cast needs the parcelable to be a SshKey.
        Parcelable parcelable = requireArguments().getParcelable("ssh_key");
        Intrinsics.checkNotNull(parcelable);
        this.sshKey = (SshKey) parcelable;
        FragmentSshKeyDetailBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        String title = getString(R.string.ssh_key_detail);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        // The shared helper builds the toolbar from the binding and title. Navigation clicks go to
        // listener index 0, and menu_detail items go to a MenuActionHandler made with code 10 and
        // this fragment.
        MaterialToolbar toolbar = DetailSheetsKt.setupToolbar(this, binding, title);
        toolbar.setNavigationOnClickListener(new SshKeyDetailClickListener(this, 0));
        toolbar.inflateMenu(R.menu.menu_detail);
        toolbar.setOnMenuItemClickListener(new MenuActionHandler(10, this));

        SshKey sshKey = this.sshKey;
        if (sshKey == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sshKey");
            throw null;
        }
        binding.tvName.setText(sshKey.getName());

        SshKey sshKey2 = this.sshKey;
        if (sshKey2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sshKey");
            throw null;
        }
        binding.tvKeyType.setText(sshKey2.getKeyType().getDisplayName());

        SshKey sshKey3 = this.sshKey;
        if (sshKey3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sshKey");
            throw null;
        }
        // A tag id of 0 means no tag, and the row is hidden. Any other id starts a coroutine in
        // the view lifecycle scope, so the SshKeyTagLoader work ends when the view is destroyed
        // rather than when the fragment is.
        if (sshKey3.getTagId() != 0) {
            BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SshKeyTagLoader(this, binding, null));
        } else {
            binding.layoutTag.setVisibility(View.GONE);
        }

        SshKey sshKey4 = this.sshKey;
        if (sshKey4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sshKey");
            throw null;
        }
        String host = sshKey4.getHost();
        // The host section is hidden only when both host and username are blank.
        hostInfo:
        {
            // Example: host blank and username "git" leaves the section visible; tvUsername shows
            // "git" and tvHost shows the blank host. Host "example" with a null username also
            // shows the section, and setText receives that null username.
            if ((host == null || StringsKt.isBlank(host))) {
                SshKey sshKey5 = this.sshKey;
                if (sshKey5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sshKey");
                    throw null;
                }
                String username = sshKey5.getUsername();
                if (username == null || StringsKt.isBlank(username)) {
                    binding.layoutHostInfo.setVisibility(View.GONE);
                    break hostInfo;
                }
            }
            binding.layoutHostInfo.setVisibility(View.VISIBLE);
            SshKey sshKey6 = this.sshKey;
            if (sshKey6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sshKey");
                throw null;
            }
            binding.tvUsername.setText(sshKey6.getUsername());
            SshKey sshKey7 = this.sshKey;
            if (sshKey7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sshKey");
                throw null;
            }
            binding.tvHost.setText(sshKey7.getHost());
        }

        // Reads the binding again; the null check holds because onCreateView set it before this
        // call.
        FragmentSshKeyDetailBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        SshKeyViewModel viewModel = getViewModel();
        SshKey sshKey8 = this.sshKey;
        if (sshKey8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sshKey");
            throw null;
        }
        // The decrypted private key is kept in privateKey as well as displayed.
        String privateKey = viewModel.decryptPrivateKey(sshKey8);
        this.privateKey = privateKey;
        binding2.tvPrivateKey.setText(privateKey);
        // Copy-private-key uses listener index 2 and copy-public-key uses index 3.
        binding2.btnCopyPrivateKey.setOnClickListener(new SshKeyDetailClickListener(this, 2));
        SshKey sshKey9 = this.sshKey;
        if (sshKey9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sshKey");
            throw null;
        }
        binding2.tvPublicKey.setText(sshKey9.getPublicKey());
        binding2.btnCopyPublicKey.setOnClickListener(new SshKeyDetailClickListener(this, 3));

        SshKey sshKey10 = this.sshKey;
        if (sshKey10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sshKey");
            throw null;
        }
        String passphrase = sshKey10.getPassphrase();
        // A blank or null passphrase hides the whole row, and the toggle listener is not attached.
        // Otherwise the view shows a fixed eight-asterisk mask instead of the passphrase text, and
        // the toggle gets listener index 4.
        if (passphrase == null || StringsKt.isBlank(passphrase)) {
            binding2.layoutPassphrase.setVisibility(View.GONE);
        } else {
            binding2.layoutPassphrase.setVisibility(View.VISIBLE);
            binding2.tvPassphrase.setText("********");
            binding2.btnTogglePassphrase.setOnClickListener(new SshKeyDetailClickListener(this, 4));
        }

        // Both export buttons are wired in every case, with indexes 5 and 6, whatever the key
        // contents are.
        binding2.btnExportPrivateKey.setOnClickListener(new SshKeyDetailClickListener(this, 5));
        binding2.btnExportPublicKey.setOnClickListener(new SshKeyDetailClickListener(this, 6));

        FragmentSshKeyDetailBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        SshKey sshKey11 = this.sshKey;
        if (sshKey11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sshKey");
            throw null;
        }
        String remark = sshKey11.getRemark();
        // The remark row is hidden when the remark is null or blank, yet the copy-remark listener
        // (index 1) below is attached either way.
        if (remark == null || StringsKt.isBlank(remark)) {
            binding3.layoutRemark.setVisibility(View.GONE);
        } else {
            binding3.layoutRemark.setVisibility(View.VISIBLE);
            SshKey sshKey12 = this.sshKey;
            if (sshKey12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sshKey");
                throw null;
            }
            binding3.tvRemark.setText(sshKey12.getRemark());
        }
        binding3.btnCopyRemark.setOnClickListener(new SshKeyDetailClickListener(this, 1));
    }

    /**
     * Opens the system "create document" picker for a plain-text file. The suggested name is
     * fileName, an underscore, the current epoch milliseconds and ".txt", for example
     * private_key_<millis>.txt.
     */
    public final void exportToFile(String content, String fileName) {
        Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TITLE", fileName + "_" + System.currentTimeMillis() + ".txt");
        try {
            // Request code 1 for the private key, 2 for anything else.
            startActivityForResult(intent, fileName.equals("private_key") ? 1 : 2);
            // Stored only if the picker started. If no activity can handle the intent, the toast
            // shows, and any earlier pending text stays as it was.
            pendingExportContent = content;
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(requireContext(), R.string.no_file_manager, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resolves the lazy holder, which creates or fetches the view model on the first call.
     */
    public final SshKeyViewModel getViewModel() {
        return (SshKeyViewModel) this.viewModelLazy.getValue();
    }

    /** The sheet fills the window. */
    public final void configureDialog() {
        android.app.Dialog dialog = getDialog();
        // With no dialog or no window (for example, when not shown as a dialog), nothing is
        // resized.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /** The edit callback's name for getViewModel. */
    public final SshKeyViewModel getSshKeyViewModel() {
        // Delegates to getViewModel, so both names return the same instance.
        return getViewModel();
    }
}
