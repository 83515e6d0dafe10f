package Sistema;

import com.octo.captcha.service.captchastore.FastHashMapCaptchaStore;
import com.octo.captcha.service.image.DefaultManageableImageCaptchaService;
import com.octo.captcha.service.image.ImageCaptchaService;

/**
 * Sevice para la creacion de objetos con las propiedades de un captcha
 */
public class CaptchaServiceSingleton 
{
    /**
     * A single static service, so the captcha that is generated and the answer that is later
     * validated go through the same in-memory store.
     */
    private static ImageCaptchaService instance= new DefaultManageableImageCaptchaService( new FastHashMapCaptchaStore(),new MyCaptchaEngine(), 180, 100000, 75000);
    public static ImageCaptchaService getInstance()
    {
        return instance; 
    }
}
