package com.selvitec.buxarCustomer;

public final class R {

    public static final class anim {
        public static int fade_in = 2130771996;
        public static int fade_out = 2130771997;
        public static int slide_in_up = 2130837550;
        public static int slide_out_down = 2130837551;
        public static int stay = 2130772016;

        private anim() {
        }
    }

    public static final class color {
        public static int MediumGray = 2131034112;
        public static int black = 2131034146;
        public static int class_blue = 2131034161;
        public static int dark = 2131034173;
        public static int darkBackground = 2131034174;
        public static int gray = 2131034221;
        public static int ic_launcher_background = 2131034224;
        public static int icon_tint = 2131034225;
        public static int lightBackground = 2131034226;
        public static int link = 2131034227;
        public static int shimmer_placeholder = 2131034898;
        public static int statusBarBackgroundColor = 2131034899;
        public static int stroke_tint = 2131034900;
        public static int white = 2131034909;

        private color() {
        }
    }

    public static final class dimen {
        public static int shimmer_textview_height = 2131100443;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int camera_icon = 2131165313;
        public static int download_pdf_icon = 2131165338;
        public static int edt_round_bg = 2131165339;
        public static int loading = 2131165361;
        public static int logout_icon = 2131165362;
        public static int qr_code_scanner = 2131165435;
        public static int road_icon = 2131165436;
        public static int round_back_arrow = 2131165437;
        public static int round_bg_light_grey = 2131165438;
        public static int round_bg_medium_grey = 2131165439;
        public static int round_clock_time = 2131165440;
        public static int round_close = 2131165441;
        public static int round_menu = 2131165442;
        public static int round_search = 2131165443;
        public static int stroke_round_bg = 2131165444;
        public static int theme_background = 2131165446;
        public static int top_round_bg_light_grey = 2131165449;

        private drawable() {
        }
    }

    public static final class id {
        public static int address = 2131230792;
        public static int backImageView = 2131230812;
        public static int challanBtn = 2131230839;
        public static int cityTextView = 2131230844;
        public static int closeButton = 2131230849;
        public static int demandBtn = 2131230876;
        public static int downloadReport = 2131230891;
        public static int drawer_layout = 2131230900;
        public static int eastImageView = 2131230906;
        public static int edtTextView = 2131230910;
        public static int emptyLayout = 2131230913;
        public static int emptyLayoutButton = 2131230914;
        public static int emptyMessageTextView = 2131230915;
        public static int fullImageView = 2131230943;
        public static int fullscreenCard = 2131230944;
        public static int linearLayout = 2131230990;
        public static int linearLayout2 = 2131230991;
        public static int main = 2131230995;
        public static int menuButton = 2131231021;
        public static int messageTextView = 2131231023;
        public static int nameTextView = 2131231057;
        public static int nav_scan = 2131231058;
        public static int nav_search = 2131231059;
        public static int nav_view = 2131231060;
        public static int northImageView = 2131231076;
        public static int openSettingBtn = 2131231083;
        public static int ownerNameTextView = 2131231101;
        public static int ownershipType = 2131231102;
        public static int paymentBtn = 2131231112;
        public static int permissionLayout = 2131231116;
        public static int phone = 2131231117;
        public static int pidTextView = 2131231118;
        public static int previewView = 2131231123;
        public static int progressBar = 2131231124;
        public static int propertyIDTextView = 2131231127;
        public static int propertyUsageType = 2131231128;
        public static int qrCodeImageView = 2131231129;
        public static int receiptBtn = 2131231133;
        public static int recyclerView = 2131231135;
        public static int roadNameLabel = 2131231145;
        public static int roadTextView = 2131231146;
        public static int root = 2131231147;
        public static int scanCardView = 2131231154;
        public static int scrollView = 2131231159;
        public static int searchButton = 2131231161;
        public static int searchEditText = 2131231162;
        public static int shimmerLayout = 2131231178;
        public static int shortcut_activity = 2131231180;
        public static int southImageView = 2131231193;
        public static int stateTextView = 2131231210;
        public static int statusView = 2131231213;
        public static int titleTextView = 2131231252;
        public static int typeOfProperty = 2131231270;
        public static int typeOfRoad = 2131231271;
        public static int username = 2131231277;
        public static int wardNumber = 2131231288;
        public static int webview = 2131231289;
        public static int westImageView = 2131231291;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_details = 2131427356;
        public static int activity_main = 2131427357;
        public static int activity_scanner = 2131427358;
        public static int activity_search = 2131427359;
        public static int activity_webview = 2131427360;
        public static int details_shimmer_layout = 2131427377;
        public static int dialog_image = 2131427378;
        public static int include_no_permission = 2131427381;
        public static int nav_header = 2131427433;
        public static int search_view = 2131427440;

        private layout() {
        }
    }

    public static final class menu {
        public static int drawer_menu = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131820572;
        public static int close = 2131820592;
        public static int dashboard = 2131820611;
        public static int download_challan = 2131820613;
        public static int download_demand = 2131820614;
        public static int download_receipt = 2131820615;
        public static int enter_qr_code_number = 2131820616;
        public static int loading = 2131820634;
        public static int make_payment = 2131820651;
        public static int navigation_drawer_close = 2131820736;
        public static int navigation_drawer_open = 2131820737;
        public static int no_property_found_with_this_qr_code = 2131820738;
        public static int open_settings = 2131820739;
        public static int or = 2131820740;
        public static int pay_download = 2131820746;
        public static int permission_msg = 2131820747;
        public static int permission_title = 2131820748;
        public static int property_pictures = 2131820749;
        public static int scan_qr_code = 2131820750;
        public static int scan_search_pay_download = 2131820751;
        public static int search_hint = 2131820752;
        public static int search_qr_code = 2131820754;
        public static int searching = 2131820756;
        public static int shortcut_long_label = 2131820759;
        public static int shortcut_short_label = 2131820760;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_Customer = 2131886169;
        public static int CustomIconButton = 2131886371;
        public static int CustomIconButtonFilled = 2131886372;
        public static int CustomIconButtonOutlined = 2131886373;
        public static int DialogAnimation = 2131886374;
        public static int Theme_Customer = 2131886630;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;
        public static int filepaths = 2132017154;
        public static int shortcuts = 2132017155;

        private xml() {
        }
    }

    private R() {
    }
}
