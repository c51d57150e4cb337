/*
 * Holds one company's profile as Gson parses it from JSON: text fields, counts, flags, and lists
 * of nested link entries for ads, products, services, places and info. Each annotated field is
 * filled from the key in its @SerializedName, so a field's name and its key can differ.
 * Unannotated fields are matched by their own names under Gson's default naming. Most state is
 * read-only through getters, with setters for only a few fields, and every nested type here also
 * implements Serializable.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 公司資料物件
 *
 */
public class CompanyDetail extends ExtensionData implements Serializable{

	@SerializedName("Brief")
	private String Brief;

	@SerializedName("BriefHtml")
	private String BriefHtml;

	/**
	 * Primitive int, so a missing key leaves 0 rather than null; the same holds for PositionCount,
	 * IndustrailParkCode and MailID.
	 */
	@SerializedName("DiscussCount")
	private int DiscussCount;

	/**
	 * Read through isCollect() and written by setCollect(); the JSON key keeps the Is prefix that
	 * the accessors drop.
	 */
	@SerializedName("IsCollect")
	private boolean IsCollect;

	@SerializedName("PositionCount")
	private int PositionCount;

	/**
	 * The field is lower camel case but the key is HandpickedUrl, so the field can be renamed
	 * while the annotation stays, but changing the annotation stops this value being filled.
	 */
	@SerializedName("HandpickedUrl")
	private String handpickedUrl;

	private String benefitTip;

	/**
	 * Also unannotated and keyed by its field name, so renaming the field silently stops it
	 * filling; like every list here it is null when its key is absent.
	 */
	private ArrayList<Place> IntroductionArray;

	@SerializedName("Address")
	private String Address;

	@SerializedName("Tel")
	private String Tel;

	@SerializedName("Fax")
	private String Fax;

	@SerializedName("Trade")
	private String Trade;

	@SerializedName("CompanyName")
	private String CompanyName;

	@SerializedName("CompanyBanner")
	private String CompanyBanner;

	/**
	 * The key is TradeDescript, shorter than the field name; keep the annotation as is when
	 * renaming the field.
	 */
	@SerializedName("TradeDescript")
	private String TradeDescription;

	@SerializedName("CompanyLogo")
	private String CompanyLogo;

	@SerializedName("Chairman")
	private String Chairman;

	@SerializedName("Capital")
	private String Capital;

	@SerializedName("Staff")
	private String Staff;

	@SerializedName("Stamp")
	private String Stamp;

	@SerializedName("Web")
	private String Web;

	/**
	 * Xpoint and Ypoint are kept as strings exactly as sent, so a caller that needs numbers must
	 * parse them and handle null or malformed text.
	 */
	@SerializedName("Xpoint")
	private String Xpoint;

	@SerializedName("Ypoint")
	private String Ypoint;

	/**
	 * 採訪影片網址
	 */
	@SerializedName("VideoLink")
	private String VideoLink;

	@SerializedName("Benefit")
	private String Benefit;

	@SerializedName("Products")
	private String Products;

	/**
	 * Unlike most keys here this one is lowercase, and Gson key matching is case-sensitive, so
	 * Brands would not fill it.
	 */
	@SerializedName("brands")
	private ArrayList<String> brands;

	/**
	 * Getters return these lists themselves rather than copies, so a caller that edits one changes
	 * this object's data.
	 */
	@SerializedName("LinkAD")
	private ArrayList<AD> LinkAD;

	@SerializedName("LinkProduct")
    private ArrayList<Product> LinkProduct;

    @SerializedName("LinkService")
    private ArrayList<Service> LinkService;

    /**
     * Same Place type as IntroductionArray, so both lists can be shown by the same code.
     */
    @SerializedName("LinkPlace")
    private ArrayList<Place> LinkPlace;

	@SerializedName("LinkInfo")
	private ArrayList<Info> LinkInfo;

	@SerializedName("MailLog")
	private boolean MailLog;

	@SerializedName("MailID")
	private int MailID;

	/**
	 * The share fields, InterViewFileWeb, IndustrailParkName, mrtDisplayName and newsLink start as
	 * empty strings and stay that way when their keys are absent. The four share fields and
	 * InterViewFileWeb have neither annotation nor setter, so only JSON keyed by their exact names
	 * changes them.
	 */
	private String shareTitle = "";

	private String shareContent = "";

	private String shareLink = "";

	private String shareImg = "";

	private String InterViewFileWeb = "";

    @SerializedName("IndustrailParkName")
    private String IndustrailParkName = "";

    @SerializedName("IndustrailParkCode")
    private int IndustrailParkCode;

    /**
     * MRT (Mass Rapid Transit) 捷運站顯示名稱
     */
	@SerializedName("mrtDisplayName")
	private String mrtDisplayName = "";

	/** 最新消息 */
	@SerializedName("NewsLink")
	private String newsLink = "";

	/**
	 * Gson builds instances through this public no-arg constructor, so the field initializers run
	 * first and parsed values then overwrite them.
	 */
	public CompanyDetail(){
	}

    public String getAddress() {
        return Address;
    }

    public String getBenefit() {
        return Benefit;
    }

    public String getBenefitTip() {
        return benefitTip;
    }

    public ArrayList<String> getBrands() {
        return brands;
    }

    public String getBrief() {
        return Brief;
    }

    public String getBriefHtml() {
        return BriefHtml;
    }

    public String getCapital() {
        return Capital;
    }

    public String getChairman() {
        return Chairman;
    }

    public String getCompanyBanner() {
        return CompanyBanner;
    }

    public String getCompanyLogo() {
        return CompanyLogo;
    }

    public String getCompanyName() {
        return CompanyName;
    }

	public int getDiscussCount() {
		return DiscussCount;
	}

    public String getFax() {
        return Fax;
    }

    public String getHandpickedUrl() {
        return handpickedUrl;
    }

    public int getIndustrailParkCode() {
        return IndustrailParkCode;
    }

    public String getIndustrailParkName() {
        return IndustrailParkName;
    }

    public String getInterViewFileWeb() {
        return InterViewFileWeb;
    }

    public ArrayList<Place> getIntroductionArray() {
        return IntroductionArray;
    }

    public ArrayList<AD> getLinkAD() {
        return LinkAD;
    }

    public ArrayList<Info> getLinkInfo() {
        return LinkInfo;
    }

	public ArrayList<Place> getLinkPlace() {
		return LinkPlace;
	}

	/** 相關商品 **/
	public ArrayList<Product> getLinkProduct() {
		return LinkProduct;
	}

	public ArrayList<Service> getLinkService() {
		return LinkService;
	}

	public int getMailID() {
		return MailID;
	}

	public String getMrtDisplayName() {
		return mrtDisplayName;
	}

	public String getNewsLink() {
		return newsLink;
	}

	public int getPositionCount() {
		return PositionCount;
	}

	public String getProducts() {
		return Products;
	}

    public String getShareContent() {
        return shareContent;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getStaff() {
        return Staff;
    }

    public String getStamp() {
        return Stamp;
    }

    public String getTel() {
        return Tel;
    }

    public String getTrade() {
        return Trade;
    }

    public String getTradeDescription() {
        return TradeDescription;
    }

	/** @return 採訪影片網址 */
	public String getVideoLink() {
		return VideoLink;
	}

    public String getWeb() {
        return Web;
    }

    public String getXpoint() {
        return Xpoint;
    }

    public String getYpoint() {
        return Ypoint;
    }

    public boolean isCollect() {
        return IsCollect;
    }

    public boolean isMailLog() {
        return MailLog;
    }

	/**
	 * Setters exist only for benefitTip, IsCollect, DiscussCount, handpickedUrl, newsLink,
	 * PositionCount and TradeDescription; every other field changes only through deserialization.
	 */
	public void setBenefitTip(String benefitTip) {
		this.benefitTip = benefitTip;
	}

	public void setCollect(boolean collect) {
		IsCollect = collect;
	}

	/**
	 * No range check, so a negative count is stored exactly as given.
	 */
	public void setDiscussCount(int discussCount) {
		DiscussCount = discussCount;
	}

	public void setHandpickedUrl(String handpickedUrl) {
		this.handpickedUrl = handpickedUrl;
	}

	public void setNewsLink(String newsLink) {
		this.newsLink = newsLink;
	}

	public void setPositionCount(int positionCount) {
		PositionCount = positionCount;
	}

	public void setTradeDescription(String tradeDescription) {
		TradeDescription = tradeDescription;
	}

	/**
	 * A link text and URL pair with no setters, so instances come only from parsing; Gson ignores
	 * declaration order, so LinkUrl declared after its getter is still filled.
	 */
	public static class AD implements Serializable {

        @SerializedName("LinkStr")
        private String LinkStr;

        public String getLinkStr() {
            return LinkStr;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        @SerializedName("LinkUrl")
        private String LinkUrl;

    }

    /**
     * The only nested type with setters, so Place entries can be built or edited in code as well
     * as parsed; both IntroductionArray and LinkPlace hold this type.
     */
    public static class Place implements Serializable {

        public void setLinkImg(String linkImg) {
            LinkImg = linkImg;
        }

        public void setLinkInfo(String linkInfo) {
            LinkInfo = linkInfo;
        }

        public void setLinkKind(String linkKind) {
            LinkKind = linkKind;
        }

        public void setLinkStr(String linkStr) {
            LinkStr = linkStr;
        }

        @SerializedName("LinkImg")
        private String LinkImg;

        @SerializedName("LinkInfo")
        private String LinkInfo;

        @SerializedName("LinkKind")
        private String LinkKind;

        public String getLinkImg() {
            return LinkImg;
        }

        public String getLinkInfo() {
            return LinkInfo;
        }

        public String getLinkKind() {
            return LinkKind;
        }

        public String getLinkStr() {
            return LinkStr;
        }

        @SerializedName("LinkStr")
        private String LinkStr;
    }

    /**
     * Adds a LinkContent string to the text and URL pair that AD and Service carry.
     */
    public static class Info implements Serializable {

        @SerializedName("LinkContent")
        private String LinkContent;

        @SerializedName("LinkStr")
        private String LinkStr;

        @SerializedName("LinkUrl")
        private String LinkUrl;

        public String getLinkContent() {
            return LinkContent;
        }

        public String getLinkStr() {
            return LinkStr;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }
    }

    public static class Service implements Serializable {

        @SerializedName("LinkStr")
        private String LinkStr;

		@SerializedName("LinkUrl")
		private String LinkUrl;

		public String getLinkStr() {
            return LinkStr;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

	}

	/**
	 * Holds a list of image entries plus one LinkMore string.
	 */
	public static class Product implements Serializable {

		@SerializedName("LinkImgInfo")
		private ArrayList<ImgInfo> LinkImgInfo;

		public ArrayList<ImgInfo> getLinkImgInfo() {
			return LinkImgInfo;
		}

		/**
		 * Declared as an inner class, not static, so each instance belongs to an enclosing Product
		 * and code outside Product must create one with product.new ImgInfo().
		 */
		public class ImgInfo implements Serializable {
			@SerializedName("LinkStr")
			private String LinkStr;

			@SerializedName("LinkUrl")
			private String LinkUrl;

			@SerializedName("LinkImg")
			private String LinkImg;

			public String getLinkStr() {
				return LinkStr;
			}

			public String getLinkUrl() {
				return LinkUrl;
			}

			public String getLinkImg() {
				return LinkImg;
			}
		}

		@SerializedName("LinkMore")
		private String LinkMore;

		public String getLinkMore() {
			return LinkMore;
		}
	}
}
