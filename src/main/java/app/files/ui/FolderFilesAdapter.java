/*
 * Drives a RecyclerView of folder file items, drawing every row with one layout, grid or list,
 * picked by the view type given at construction. Each bind reads the file's size and date from
 * disk and styles the row from the shared selectedFiles list. A long press always toggles the
 * item's selection, and a tap does too while that list is non-empty; each toggle reports through
 * selectionCallback and redraws all rows. Outside selection mode a tap opens the file through
 * fileClickListener. The more button opens a popup whose open, rename, share and delete entries
 * hand off to a bottom sheet, the hosting activity, a share chooser or a delete dialog.
 */
package app.files.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.modules.creation_module.DeleteFileClickListener;
import com.galvaro.pdfcombiner.modules.creation_module.FolderFilesListingActivity;

import app.pdf.AppUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FolderFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    /**
     * Used for inflation, resources and starting activities; showPopupMenu casts it to Activity,
     * so it must be one for the popup to work.
     */
    public Context context;
    /**
     * Backing list for the rows, kept by reference; row positions index straight into it.
     */
    public ArrayList<FolderFileItem> files;

    public FileClickCallback fileClickListener;
    /**
     * Rename and delete cast this to FolderFilesListingActivity and write its fields, so it must
     * be that activity or those menu actions throw ClassCastException.
     */
    public FolderActivityCallback activityCallback;
    /**
     * Told of every selection toggle, with the current list and the toggled item, before the
     * adapter redraws.
     */
    public FolderSelectionCallback selectionCallback;

    /**
     * 0 picks the grid layout and any other value picks the list layout in onCreateViewHolder,
     * while onBindViewHolder fills rows only for 0 and 1.
     */
    public int viewType ;

    /**
     * Only the context, backing list, callbacks and view type are kept.
     */
    public FolderFilesAdapter(Context context, ArrayList<FolderFileItem> files, int foldercount, int filecount,
                              FileClickCallback fileClickListener, int viewType, FolderItemType foldertype,
                              ArrayList<String> summary, FolderActivityCallback activityCallback,
                              FolderSelectionCallback selectionCallback ) {
        this.context = context;
        this.files = files;
        this.fileClickListener = fileClickListener;
        this.viewType = viewType;
        this.activityCallback = activityCallback;
        this.selectionCallback = selectionCallback;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public long getItemId(int position) {
        // Taken from the item's hashCode, so items that hash alike share an id.
        return files.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so the whole list uses one layout; switching
        // layouts means building an adapter with a new viewType.
        return viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new GridItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_folderfilesgrid, parent, false));
        } else {
            return new ListItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_folderfileslist, parent, false));
        }
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Size and date come from the file on disk at each bind, through AppUtils, not from the
        // item.
        FolderFileItem item = files.get(position);
        String name = files.get(position).name;
        String path = files.get(position).path;
        File f = new File(path);
        String size = AppUtils.getFormattedSize(f);
        String date = AppUtils.getFormattedDate(f);

        // Passed to onFileClick through listFiles(), which returns null when the path is a plain
        // file rather than a directory.
        File folder = new File(path);

        if(holder.getItemViewType()==0) {
            GridItemViewHolder gridHolder = (GridItemViewHolder) holder;
            gridHolder.fileName.setText(name);
            gridHolder.pdfDate.setText(date);
            gridHolder.fileSize.setText(size);

            // A non-empty selectedFiles list means selection mode. Each row gets the unselected
            // image first, then the selected image if the item is in the list; only selected rows
            // also show selectionLayout.
            if (selectedFiles != null && selectedFiles.size() > 0) {
                gridHolder.selectionIcon.setImageResource(R.drawable.iv_pdf_unselected);
                if (selectedFiles.contains(item)) {
                    gridHolder.selectionIcon.setImageResource(R.drawable.iv_pdf_selected);

                    gridHolder.selectionIcon.setVisibility(View.VISIBLE);
                    gridHolder.selectionLayout.setVisibility(View.VISIBLE);
                    gridHolder.optionIcon.setVisibility(View.GONE);
                } else {
                    gridHolder.selectionIcon.setVisibility(View.GONE);
                    gridHolder.selectionLayout.setVisibility(View.GONE);
                    gridHolder.optionIcon.setVisibility(View.VISIBLE);
                }
                // These run after either branch, so in selection mode every row ends with the
                // option icon hidden and the selection icon shown; an unselected row shows the
                // unselected image rather than nothing.
                gridHolder.optionIcon.setVisibility(View.GONE);
                gridHolder.selectionIcon.setVisibility(View.VISIBLE);
            } else {
                // Outside selection mode only the option icon shows, and its visibility is what
                // lets the more button open the popup.
                gridHolder.selectionIcon.setVisibility(View.GONE);
                gridHolder.selectionLayout.setVisibility(View.GONE);
                gridHolder.optionIcon.setVisibility(View.VISIBLE);
            }

            // The listener captures this bind's item, path and folder, so the row must be rebound
            // whenever the data at its position changes.
            gridHolder.pageHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedFiles != null && selectedFiles.size() > 0) {
                        if (selectedFiles.contains(item)) {
                            // Deselect on regular tap during selection mode
                            selectedFiles.remove(item);
                        } else {
                            // Select on regular tap during selection mode
                            selectedFiles.add(item);
                        }

                        // All rows are redrawn, not just this one, because removing the last
                        // selected item ends selection mode and every row must switch back to its
                        // option icon.
                        selectionCallback.onSelectionChanged(selectedFiles, item);
                        notifyDataSetChanged();

                    } else {
                        // Open File
                        fileClickListener.onFileClick(path, folder.listFiles());
                    }
                }
            });

            // A long press toggles selection even when the list is empty, which is how selection
            // mode starts; a null list is replaced by a new one holding only this item.
            gridHolder.pageHolder.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (selectedFiles != null) {
                        if (selectedFiles.contains(item)) {
                            selectedFiles.remove(item);
                        } else {
                            selectedFiles.add(item);
                        }
                    } else {
                        selectedFiles = new ArrayList<>();
                        selectedFiles.add(item);
                    }

                    selectionCallback.onSelectionChanged(selectedFiles, item);
                    notifyDataSetChanged();
                    // Returning true consumes the press, so the tap listener does not also fire
                    // and toggle the item back.
                    return true;
                }
            });
            gridHolder.moreItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup opens only while the option icon is visible, that is, outside
                    // selection mode.
                    if (gridHolder.optionIcon.getVisibility() == View.VISIBLE) {
                        // Uses the holder's current position, not the captured one. The one-based
                        // value picks the offset: position 0 gives 1, odd, so offset 40; position
                        // 1 gives 2, even, so offset -300.
                        int value = gridHolder.getAdapterPosition() + 1;

                        Log.e("ini_adapter", "value " + value );
                        if (value%2 == 0){
                            showPopupMenu(v, gridHolder.getAdapterPosition(), "-300");
                        }  else {
                            showPopupMenu(v, gridHolder.getAdapterPosition(), "40");
                        }
                    }
                }
            });

        } else
        if(holder.getItemViewType()==1){
            // List rows follow the same selection display and toggling rules as the grid branch
            // above.
            ListItemViewHolder listHolder = (ListItemViewHolder) holder;
            listHolder.fileName.setText(name);
            listHolder.pdfDate.setText(date);
            listHolder.fileSize.setText(size);

            if (selectedFiles != null && selectedFiles.size() > 0) {
                listHolder.selectionIcon.setImageResource(R.drawable.iv_pdf_unselected);
                if (selectedFiles.contains(item)) {
                    listHolder.selectionIcon.setImageResource(R.drawable.iv_pdf_selected);

                    listHolder.selectionIcon.setVisibility(View.VISIBLE);
                    listHolder.selectionLayout.setVisibility(View.VISIBLE);
                    listHolder.optionIcon.setVisibility(View.GONE);
                } else {
                    listHolder.selectionIcon.setVisibility(View.GONE);
                    listHolder.selectionLayout.setVisibility(View.GONE);
                    listHolder.optionIcon.setVisibility(View.VISIBLE);
                }
                listHolder.optionIcon.setVisibility(View.GONE);
                listHolder.selectionIcon.setVisibility(View.VISIBLE);
            } else {
                listHolder.selectionIcon.setVisibility(View.GONE);
                listHolder.selectionLayout.setVisibility(View.GONE);
                listHolder.optionIcon.setVisibility(View.VISIBLE);
            }

            listHolder.pageHolder.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (selectedFiles != null) {
                        if (selectedFiles.contains(item)) {
                            selectedFiles.remove(item);
                        } else {
                            selectedFiles.add(item);
                        }
                    } else {
                        selectedFiles = new ArrayList<>();
                        selectedFiles.add(item);
                    }

                    selectionCallback.onSelectionChanged(selectedFiles, item);
                    notifyDataSetChanged();
                    return true;
                }
            });

            listHolder.pageHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedFiles != null && selectedFiles.size() > 0) {
                        if (selectedFiles.contains(item)) {
                            // Deselect on regular tap during selection mode
                            selectedFiles.remove(item);
                        } else {
                            // Select on regular tap during selection mode
                            selectedFiles.add(item);
                        }

                        selectionCallback.onSelectionChanged(selectedFiles, item);
                        notifyDataSetChanged();
                    } else {
                        fileClickListener.onFileClick(path, folder.listFiles());
                    }
                }
            });


            listHolder.moreItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // List rows always use the -300 offset, behind the same visibility check as
                    // the grid.
                    if (listHolder.optionIcon.getVisibility() == View.VISIBLE) {
                        Log.e("ini_adapter", "value " + listHolder.getAdapterPosition() );
                        showPopupMenu(v, listHolder.getAdapterPosition(), "-300");
                    }
                }
            });

        }
    }

    /**
     * Feeds the popup rows from two parallel lists, titles and icon resources, matched by
     * position; icons needs at least as many entries as items or getView throws.
     */
    public static class PopupMenuAdapter extends BaseAdapter {

        /**
         * Menu titles and their icons, by position.
         **/
        public List<String> items = new ArrayList<>();
        public List<Integer> icons = new ArrayList<>();
        /**
         * Taken from the activity, which is why the constructor needs an Activity rather than any
         * Context.
         */
        public final LayoutInflater inflater;

        public PopupMenuAdapter(Activity ctx, List<String> items, List<Integer> icons,
                                PopupActionListener actionListener) {
            this.icons = icons;
            this.items = items;
            inflater = ctx.getLayoutInflater();
        }

        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position);
        }

        /**
         * Every row reports id 0; the popup's click handler works from the row index instead.
         */
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Reuses convertView when given one, reading its cached PopupViewHolder from the tag, and
         * inflates and tags a new row only otherwise.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            PopupViewHolder holder;

            if (convertView == null) {
                holder = new PopupViewHolder();

                convertView = inflater.inflate(R.layout.view_popmenu, null);

                holder.titleView = (TextView) convertView.findViewById(R.id.text1);
                holder.iconView = (ImageView) convertView.findViewById(R.id.ivicon);
                convertView.setTag(holder);
            } else {
                holder = (PopupViewHolder) convertView.getTag();
            }

            holder.titleView.setText(items.get(position));
            holder.iconView.setImageResource(icons
                    .get(position));
            return convertView;
        }

        /**
         * Caches one popup row's title and icon views so reused rows skip findViewById.
         */
        public class PopupViewHolder {
            public TextView titleView;
            public ImageView iconView;
        }

        public interface PopupActionListener {
        }

    }

    /**
     * Builds and shows a fresh popup for the item at position, anchored to anchorView. offset is
     * parsed as an int for the horizontal offset in pixels, so it must be numeric; callers pass
     * "-300" or "40".
     */
    public void showPopupMenu(View anchorView, int position, String offset) {
        // Sets a process-wide AppCompat flag that allows vector drawables to be loaded from
        // resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Create a ListPopupWindow
        ListPopupWindow popupWindow = new ListPopupWindow(context);
        // Width is in pixels, not dp, so the popup's on-screen size varies with screen density.
        popupWindow.setWidth(380);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHorizontalOffset(Integer.parseInt(offset));


        // Menu titles and icons

        String[] arrayOpt = context.getResources().getStringArray(R.array.moreforpdf);  /// Get values from strings.xml

        final List<String> menuItems = Arrays.asList(arrayOpt);   /// Array to list.
        // Icons are in open, rename, share, delete order, matching the menuIndex branches below;
        // the moreforpdf string array has to list its titles in that same order.
        final ArrayList<Integer> imgs = new ArrayList<>(Arrays.asList(new Integer[]{R.drawable.iv_openpopup,
                R.drawable.ic_rename_icon,
                R.drawable.iv_sharepopup, R.drawable.iv_deletepopup}));

        // Set the anchor view of the list popup window
        popupWindow.setAnchorView(anchorView);

        // Set the background drawable
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.options_bg));

        // A modal popup receives all touch and key input and is dismissed by a touch outside it.
        popupWindow.setModal(true);

        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, context.getResources().getDisplayMetrics());

        // Create an adapter to display the menu items
        FolderFilesAdapter.PopupMenuAdapter adapter = new FolderFilesAdapter.PopupMenuAdapter((Activity)context , menuItems, imgs, new FolderFilesAdapter.PopupMenuAdapter.PopupActionListener() {
        });

        // Taken when the popup is built; rename, share and delete use it, while the open branch
        // reads the list again at click time.
        final FolderFileItem openfile = files.get(position);

        // Handle menu item clicks
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int menuIndex, long id) {

                // Open offers a bottom sheet with two choices, picking an app or using the default
                // one; each listener is handed the sheet.
                if (menuIndex == 0) {
                    // Pdf File open Option..
                    final BottomSheetDialog mbottomdialog = new BottomSheetDialog(context,  R.style.MaterialDialogSheet);
                    mbottomdialog.setContentView(R.layout.dialog_openfileoptions);
                    mbottomdialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    LinearLayout chooseApp = (LinearLayout)mbottomdialog.findViewById(R.id.bs_chooseapp);
                    LinearLayout defaultone = (LinearLayout)mbottomdialog.findViewById(R.id.bs_default);


                    // Read from files at click time, so it reflects the list as it is when the
                    // entry is chosen.
                    final String path = files.get(position).path;
                    chooseApp.setOnClickListener(new OpenPdfClickListener(FolderFilesAdapter.this, path, mbottomdialog));

                    // Default App option Here...
                    defaultone.setOnClickListener(new DefaultAppClickListener(FolderFilesAdapter.this, files, position, mbottomdialog));

                    mbottomdialog.show();

                } else if (menuIndex == 1) {
                    // Rename: remember the file's parent directory, then open the rename flow
                    FolderFilesListingActivity activity = (FolderFilesListingActivity) activityCallback;
                    String path = openfile.path;
                    // Everything up to the last slash plus a separator, e.g. "/sdcard/docs/a.pdf"
                    // becomes "/sdcard/docs/". It is set before renameFile so the activity can use
                    // it; a path with no slash makes substring throw.
                    activity.parentDirectory = path.substring(0, path.lastIndexOf("/")) + File.separator;
                    // An IOException from the rename is printed and swallowed, and the log line
                    // below still runs.
                    try {
                        activity.renameFile(openfile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Log.e("in_folder_files", "directory " + activity.parentDirectory);

                } else if (menuIndex == 2) {
                    String path = openfile.path;
                    File file = new File(path);

                    Intent intentShareFile = new Intent();
                    intentShareFile.setAction(Intent.ACTION_SEND);
                    // The authority is the package name plus ".provider", which has to match the
                    // FileProvider declared for this app, or getUriForFile throws.
                    String authorities = context.getApplicationContext().getPackageName() + ".provider";

                    Uri pdfUri = FileProvider.getUriForFile(context,authorities,file);
                    intentShareFile.setType("application/pdf");

                    intentShareFile.putExtra(Intent.EXTRA_STREAM, pdfUri);

                    // A chooser lets the user pick the target app each time.
                    context.startActivity(Intent.createChooser(intentShareFile, "Share using"));


                } else if (menuIndex == 3) {// delete option click
                    // Each delete builds a new dialog and stores it on the activity, so the cancel
                    // listeners, which read activity.deleteDialog when clicked, act on this one.
                    FolderFilesListingActivity activity = (FolderFilesListingActivity) activityCallback;
                    activity.deleteDialog = new Dialog(activity);
                    activity.deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    activity.deleteDialog.setContentView(R.layout.dialog_delete_file);
                    activity.deleteDialog.setCanceledOnTouchOutside(true);
                    activity.deleteDialog.setCancelable(true);
                    // The window fills the screen with a transparent background; taps on ll_main
                    // cancel it just as the cancel text does, and only tv_delete starts deleting
                    // openfile.
                    activity.deleteDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    activity.deleteDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    LinearLayout mainLayout = (LinearLayout) activity.deleteDialog.findViewById(R.id.ll_main);
                    TextView cancelView = (TextView) activity.deleteDialog.findViewById(R.id.tv_cancel);
                    ((TextView) activity.deleteDialog.findViewById(R.id.tv_delete))
                            .setOnClickListener(new DeleteFileClickListener(activity, openfile));
                    cancelView.setOnClickListener(new DeleteDialogCancelListener(activity));
                    mainLayout.setOnClickListener(new DeleteDialogLayoutClickListener(activity));
                    activity.deleteDialog.show();
                }

                // Dismiss the PopupWindow after the item is clicked
                popupWindow.dismiss();
            }
        });

        // The adapter is attached before show(), which lays out the rows.
        popupWindow.setAdapter(adapter);

        // Show the PopupWindow
        popupWindow.show();

    }

    /**
     * Empty means no selection mode. setSelectedFiles stores the caller's list itself, so toggles
     * made here change that same list.
     */
    public ArrayList<FolderFileItem> selectedFiles = new ArrayList<>();
    /**
     * Swaps in the list and redraws every row, since selection mode can change for all of them.
     */
    public void setSelectedFiles(ArrayList<FolderFileItem> selectedFiles) {
        this.selectedFiles = selectedFiles;
        notifyDataSetChanged();
    }

    /**
     * Looks up each row view once when the holder is created, using the same ids as the list
     * layout.
     */
    public class GridItemViewHolder extends RecyclerView.ViewHolder{
        public FrameLayout moreItem;
        public FrameLayout pageHolder;
        public TextView fileName;
        public TextView fileSize;
        public TextView pdfDate;

        public LinearLayout selectionLayout;
        public ImageView selectionIcon;

        public ImageView optionIcon;

        public GridItemViewHolder(View itemView) {
            super(itemView);
            moreItem = (FrameLayout) itemView.findViewById(R.id.ll_moreitem);
            selectionLayout = (LinearLayout) itemView.findViewById(R.id.ll_selection);
            optionIcon = (ImageView) itemView.findViewById(R.id.iv_option);
            selectionIcon = (ImageView) itemView.findViewById(R.id.iv_selection);
            pageHolder = (FrameLayout) itemView.findViewById(R.id.page_holder);
            fileName = itemView.findViewById(R.id.tv_file_name);
            fileSize = itemView.findViewById(R.id.tv_file_size);
            pdfDate = (TextView) itemView.findViewById(R.id.tv_pdfdate);
            TextView count = (TextView) itemView.findViewById(R.id.tv_count);

        }
    }

    /**
     * Same views and ids as the grid holder, found in the list row layout.
     */
    public class ListItemViewHolder extends RecyclerView.ViewHolder{
        public FrameLayout moreItem;
        public FrameLayout pageHolder;
        public TextView fileName;
        public TextView fileSize;
        public TextView pdfDate;
        public ImageView optionIcon;
        public LinearLayout selectionLayout;
        public ImageView selectionIcon;

        public ListItemViewHolder(View itemView) {
            super(itemView);
            moreItem = (FrameLayout) itemView.findViewById(R.id.ll_moreitem);
            selectionLayout = (LinearLayout) itemView.findViewById(R.id.ll_selection);
            optionIcon = (ImageView) itemView.findViewById(R.id.iv_option);
            selectionIcon = (ImageView) itemView.findViewById(R.id.iv_selection);
            pageHolder = (FrameLayout) itemView.findViewById(R.id.page_holder);
            fileName = itemView.findViewById(R.id.tv_file_name);
            fileSize = itemView.findViewById(R.id.tv_file_size);
            pdfDate = (TextView) itemView.findViewById(R.id.tv_pdfdate);
            TextView count = (TextView) itemView.findViewById(R.id.tv_count);
        }
    }
}
