package com.galdarel.app;

public final class R {

    private R() {
    }

    public static final class color {

        private color() {
        }

        public static final int badge_red = 0x7f050021;

        public static final int black = 0x7f050022;

        public static final int cancel_red = 0x7f05002b;

        public static final int card_amber = 0x7f05002c;

        public static final int card_blue = 0x7f05002d;

        public static final int card_history = 0x7f05002e;

        public static final int card_notice = 0x7f05002f;

        public static final int card_orange = 0x7f050030;

        public static final int card_purple = 0x7f050031;

        public static final int card_teal = 0x7f050032;

        public static final int gradient_bottom = 0x7f050065;

        public static final int gradient_mid = 0x7f050066;

        public static final int gradient_top = 0x7f050067;

        public static final int ic_launcher_background = 0x7f05006a;

        public static final int row_divider = 0x7f0502e6;

        public static final int success_green = 0x7f0502eb;

        public static final int text_dark = 0x7f0502f2;

        public static final int text_muted = 0x7f0502f3;

        public static final int white = 0x7f0502f6;
    }

    public static final class drawable {

        private drawable() {
        }

        public static final int bg_badge_circle = 0x7f070079;

        public static final int bg_badge_rect = 0x7f07007a;

        public static final int bg_card_amber = 0x7f07007b;

        public static final int bg_card_blue = 0x7f07007c;

        public static final int bg_card_history = 0x7f07007d;

        public static final int bg_card_notice = 0x7f07007e;

        public static final int bg_card_orange = 0x7f07007f;

        public static final int bg_card_purple = 0x7f070080;

        public static final int bg_card_rounded = 0x7f070081;

        public static final int bg_card_teal = 0x7f070082;

        public static final int bg_gradient = 0x7f070083;

        public static final int bg_input_box = 0x7f070084;

        public static final int bg_row_white = 0x7f070085;

        public static final int ic_arrow_right = 0x7f070094;

        public static final int ic_device = 0x7f070097;

        public static final int ic_history = 0x7f070098;

        public static final int ic_leaf = 0x7f07009a;

        public static final int ic_logout = 0x7f07009b;

        public static final int ic_manage_admin = 0x7f07009f;

        public static final int ic_modem = 0x7f0700a0;

        public static final int ic_notice = 0x7f0700a5;

        public static final int ic_pending = 0x7f0700a6;

        public static final int ic_person = 0x7f0700a7;

        public static final int ic_receipt = 0x7f0700a8;

        public static final int ic_settings = 0x7f0700aa;
    }

    public static final class mipmap {

        private mipmap() {
        }

        public static final int ic_launcher = 0x7f0d0000;

        public static final int ic_launcher_foreground = 0x7f0d0001;

        public static final int ic_launcher_round = 0x7f0d0002;
    }

    public static final class layout {

        private layout() {
        }

        public static final int activity_add_admin_user = 0x7f0b001c;

        public static final int activity_dashboard = 0x7f0b001d;

        public static final int activity_device_log = 0x7f0b001e;

        public static final int activity_generic_list = 0x7f0b001f;

        public static final int activity_login = 0x7f0b0020;

        public static final int activity_manage_admin_user = 0x7f0b0021;

        public static final int activity_modem_action = 0x7f0b0022;

        public static final int activity_modem_list = 0x7f0b0023;

        public static final int activity_offer_settings = 0x7f0b0024;

        public static final int activity_package_operators = 0x7f0b0025;

        public static final int activity_pending_request = 0x7f0b0026;

        public static final int activity_recharge_history = 0x7f0b0027;

        public static final int activity_recharge_history_list = 0x7f0b0028;

        public static final int activity_reseller_add = 0x7f0b0029;

        public static final int activity_reseller_levels = 0x7f0b002a;

        public static final int activity_reseller_list = 0x7f0b002b;

        public static final int activity_reseller_notice = 0x7f0b002c;

        public static final int activity_send_notification = 0x7f0b002d;

        public static final int activity_trnx_add = 0x7f0b002e;

        public static final int activity_trnx_report = 0x7f0b002f;

        public static final int activity_web_view = 0x7f0b0030;

        public static final int dialog_bulk_price = 0x7f0b0041;

        public static final int dialog_operator_edit = 0x7f0b0042;

        public static final int dialog_package_edit = 0x7f0b0043;

        public static final int item_device_log = 0x7f0b0044;

        public static final int item_modem = 0x7f0b0045;

        public static final int item_notice = 0x7f0b0046;

        public static final int item_operator = 0x7f0b0047;

        public static final int item_package = 0x7f0b0048;

        public static final int item_package_operator = 0x7f0b0049;

        public static final int item_pending_request = 0x7f0b004a;

        public static final int item_recharge_history = 0x7f0b004b;

        public static final int item_reseller = 0x7f0b004c;

        public static final int item_trnx = 0x7f0b004d;
    }

    public static final class id {

        private id() {
        }

        public static final int btnAction = 0x7f080062;

        public static final int btnActivate = 0x7f080063;

        public static final int btnAddBalance = 0x7f080064;

        public static final int btnAddReseller = 0x7f080065;

        public static final int btnAddTrnx = 0x7f080066;

        public static final int btnAddUser = 0x7f080067;

        public static final int btnBulkPrice = 0x7f080068;

        public static final int btnCancel = 0x7f080069;

        public static final int btnCancelEdit = 0x7f08006a;

        public static final int btnClose = 0x7f08006b;

        public static final int btnConfirm = 0x7f08006c;

        public static final int btnCopyOffer = 0x7f08006d;

        public static final int btnDeactivate = 0x7f08006e;

        public static final int btnDelete = 0x7f08006f;

        public static final int btnDeleteNotice = 0x7f080070;

        public static final int btnDeviceApprove = 0x7f080071;

        public static final int btnDeviceDelete = 0x7f080072;

        public static final int btnDeviceDeny = 0x7f080073;

        public static final int btnEditNotice = 0x7f080074;

        public static final int btnFilter = 0x7f080075;

        public static final int btnLogin = 0x7f080076;

        public static final int btnPassword = 0x7f080077;

        public static final int btnPinSet = 0x7f080078;

        public static final int btnReturn = 0x7f080079;

        public static final int btnSavePassword = 0x7f08007a;

        public static final int btnSavePin = 0x7f08007b;

        public static final int btnSearchUser = 0x7f08007c;

        public static final int btnSend = 0x7f08007d;

        public static final int btnSoldOut = 0x7f08007e;

        public static final int btnSubmitNotice = 0x7f08007f;

        public static final int btnSuccess = 0x7f080080;

        public static final int btnUpdateFromApi = 0x7f080081;

        public static final int btnUssd = 0x7f080082;

        public static final int cardDeviceLogs = 0x7f080087;

        public static final int cardManageAdmin = 0x7f080088;

        public static final int cardModem = 0x7f080089;

        public static final int cardOfferSettings = 0x7f08008a;

        public static final int cardPendingStat = 0x7f08008b;

        public static final int cardRechargeHistory = 0x7f08008c;

        public static final int cardResellerNotice = 0x7f08008d;

        public static final int cardResellers = 0x7f08008e;

        public static final int cardSettings = 0x7f08008f;

        public static final int cardTrnx = 0x7f080090;

        public static final int cbActive = 0x7f080092;

        public static final int cbAllPermissions = 0x7f080093;

        public static final int cbApi = 0x7f080094;

        public static final int cbApps = 0x7f080095;

        public static final int cbManagePermission = 0x7f080096;

        public static final int cbOversale = 0x7f080097;

        public static final int cbWeb = 0x7f080098;

        public static final int checkbox = 0x7f0800a1;

        public static final int checkboxSelectAll = 0x7f0800a2;

        public static final int etAdminPin = 0x7f0800e5;

        public static final int etAmount = 0x7f0800e6;

        public static final int etBulkPriceValue = 0x7f0800e7;

        public static final int etComm = 0x7f0800e8;

        public static final int etConfirmPassword = 0x7f0800e9;

        public static final int etConfirmPin = 0x7f0800ea;

        public static final int etCurrentPassword = 0x7f0800eb;

        public static final int etCurrentPin = 0x7f0800ec;

        public static final int etEmail = 0x7f0800ed;

        public static final int etEx = 0x7f0800ee;

        public static final int etExp = 0x7f0800ef;

        public static final int etFilter = 0x7f0800f0;

        public static final int etFullName = 0x7f0800f1;

        public static final int etMaximum = 0x7f0800f2;

        public static final int etMessage = 0x7f0800f3;

        public static final int etMinimum = 0x7f0800f4;

        public static final int etMobile = 0x7f0800f5;

        public static final int etNewBalance = 0x7f0800f6;

        public static final int etNewPassword = 0x7f0800f7;

        public static final int etNewPin = 0x7f0800f8;

        public static final int etNotice = 0x7f0800f9;

        public static final int etNumber = 0x7f0800fa;

        public static final int etOpname = 0x7f0800fb;

        public static final int etPassword = 0x7f0800fc;

        public static final int etPcode = 0x7f0800fd;

        public static final int etPin = 0x7f0800fe;

        public static final int etPkName = 0x7f0800ff;

        public static final int etPrice = 0x7f080100;

        public static final int etSearch = 0x7f080101;

        public static final int etSearchUser = 0x7f080102;

        public static final int etSelfPin = 0x7f080103;

        public static final int etServerUrl = 0x7f080104;

        public static final int etSimBalance = 0x7f080105;

        public static final int etSimNo = 0x7f080106;

        public static final int etTitle = 0x7f080107;

        public static final int etTitleOp = 0x7f080108;

        public static final int etTolerance = 0x7f080109;

        public static final int etTrnxNo = 0x7f08010a;

        public static final int etUsername = 0x7f08010b;

        public static final int fabAdd = 0x7f08010f;

        public static final int fabAddUser = 0x7f080110;

        public static final int itemAmount = 0x7f08013e;

        public static final int itemBalance = 0x7f08013f;

        public static final int itemBalances = 0x7f080140;

        public static final int itemDate = 0x7f080141;

        public static final int itemDeviceBrowserOs = 0x7f080142;

        public static final int itemDeviceIp = 0x7f080143;

        public static final int itemDeviceNr = 0x7f080144;

        public static final int itemDeviceStatusBadge = 0x7f080145;

        public static final int itemDeviceTime = 0x7f080146;

        public static final int itemDeviceUser = 0x7f080147;

        public static final int itemDeviceVerify = 0x7f080148;

        public static final int itemExp = 0x7f080149;

        public static final int itemLastUpdate = 0x7f08014a;

        public static final int itemLevelBadge = 0x7f08014b;

        public static final int itemMessage = 0x7f08014c;

        public static final int itemNoticeDate = 0x7f08014d;

        public static final int itemNoticeText = 0x7f08014e;

        public static final int itemNumber = 0x7f08014f;

        public static final int itemOffer = 0x7f080150;

        public static final int itemRoute = 0x7f080151;

        public static final int itemSender = 0x7f080152;

        public static final int itemService = 0x7f080153;

        public static final int itemSl = 0x7f080154;

        public static final int itemStatus = 0x7f080155;

        public static final int itemStatusBadge = 0x7f080156;

        public static final int itemStatusDot = 0x7f080157;

        public static final int itemSubtitle = 0x7f080158;

        public static final int itemTime = 0x7f080159;

        public static final int itemTitle = 0x7f08015a;

        public static final int itemTrnxId = 0x7f08015b;

        public static final int itemType = 0x7f08015c;

        public static final int itemUser = 0x7f08015d;

        public static final int llSingleUserPicker = 0x7f08016b;

        public static final int permColumnLeft = 0x7f0801cb;

        public static final int permColumnRight = 0x7f0801cc;

        public static final int permissionContainer = 0x7f0801cd;

        public static final int progressBar = 0x7f0801d3;

        public static final int rbAll = 0x7f0801d8;

        public static final int rbClose = 0x7f0801d9;

        public static final int rbFixed = 0x7f0801da;

        public static final int rbPercent = 0x7f0801db;

        public static final int rbRunning = 0x7f0801dc;

        public static final int rbSingle = 0x7f0801dd;

        public static final int recyclerView = 0x7f0801df;

        public static final int rgBulkPriceMode = 0x7f0801e1;

        public static final int rgStatus = 0x7f0801e2;

        public static final int rgTarget = 0x7f0801e3;

        public static final int rowAddAdminUser = 0x7f0801e9;

        public static final int rowContent = 0x7f0801ea;

        public static final int rowDrivePackage = 0x7f0801eb;

        public static final int rowOperator = 0x7f0801ec;

        public static final int rowRegularPackage = 0x7f0801ed;

        public static final int rowUpdateFromApi = 0x7f0801ee;

        public static final int searchResultsContainer = 0x7f0801fa;

        public static final int spinnerLevel = 0x7f080227;

        public static final int spinnerSender = 0x7f080228;

        public static final int spinnerSimSlot = 0x7f080229;

        public static final int swipeRefresh = 0x7f08023f;

        public static final int switchStatus = 0x7f080240;

        public static final int toolbar = 0x7f080264;

        public static final int tvBankBal = 0x7f080270;

        public static final int tvBulkPriceCount = 0x7f080271;

        public static final int tvCount = 0x7f080272;

        public static final int tvDriveBal = 0x7f080273;

        public static final int tvEmpty = 0x7f080274;

        public static final int tvError = 0x7f080275;

        public static final int tvMainBal = 0x7f080276;

        public static final int tvNewAccountCharge = 0x7f080277;

        public static final int tvOperator = 0x7f080278;

        public static final int tvSelectedCount = 0x7f080279;

        public static final int tvSelectedUser = 0x7f08027a;

        public static final int tvSellAmount = 0x7f08027b;

        public static final int tvSellLabel = 0x7f08027c;

        public static final int tvSummary = 0x7f08027d;

        public static final int tvTodayPay = 0x7f08027e;

        public static final int tvTotal = 0x7f08027f;

        public static final int tvTotalAmount = 0x7f080280;

        public static final int webView = 0x7f08028f;
    }

    public static final class string {

        private string() {
        }

        public static final int app_name = 0x7f0f001c;
    }

    public static final class style {

        private style() {
        }

        public static final int FieldInput = 0x7f10011c;

        public static final int FieldLabel = 0x7f10011d;

        public static final int ReportDivider = 0x7f100140;

        public static final int ReportLabel = 0x7f100141;

        public static final int ReportRow = 0x7f100142;

        public static final int ReportValue = 0x7f100143;

        public static final int SectionLabel = 0x7f100155;

        public static final int Theme_AdminPanel = 0x7f100209;
    }
}
